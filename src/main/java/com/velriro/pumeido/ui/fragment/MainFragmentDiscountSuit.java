/*
 * Shows set-meal goods in a two-column grid inside the group-buying screen, and lets the user open
 * a goods details screen or add one item to the cart. The first load, pull-to-refresh and
 * load-more each call the presenter's readRecommend. UpDataRecommend hands the goods of a SetMeal
 * to the list widget's finishLoad. The adapter and the list widget share one goods_list, and the
 * Activity set at attach time is read by initView and by the cart action.
 */
package com.velriro.pumeido.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.GridLayoutSpaceItemDecorationH2;
import com.velriro.pumeido.adapter.homepage.SetMealAdapter;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.model.SetMeal;
import com.velriro.pumeido.persenter.fragment.MainFragmentSuitPersenter;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentDiscountSuit extends BaseFragment<MainFragmentDiscountSuit, MainFragmentSuitPersenter>
        implements OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.goodlist)
    public SuperRefreshRecyclerView goodlist;
    /**
     * Set only by the cast in onAttachToContext, so attaching this fragment to any host other than
     * GroupBuyingActivity throws ClassCastException.
     */
    public GroupBuyingActivity Activity;
    /**
     * Holds the same object that createPresenter returns; the cart action reads this field, while
     * the load paths go through mPresenter.
     */
    public MainFragmentSuitPersenter persenter;
    /**
     * One list object is passed to both the adapter and goodlist.init, so both work on the same
     * rows.
     */
    List<SetMeal.GoodsListBean> goods_list = new ArrayList<>();
    SetMealAdapter adapter;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        Activity = (GroupBuyingActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_group_buying, container, false);
        // Replaces the layout params that inflate derived from container with MATCH_PARENT in both
        // directions.
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    protected MainFragmentSuitPersenter createPresenter() {
        persenter = new MainFragmentSuitPersenter();
        return persenter;
    }

    public void showFragment(){
        setImmersionBarTextDark(null,true);
    }


    @Override
    protected void initView(View root) {
        adapter = new SetMealAdapter(R.layout.itme_set_meal, goods_list);
        adapter.setOnItemChildClickListener(new SetMealAdapter.OnItemChildClickListener() {
            @Override
            public void OnGoToDetails(String good_id, String url) {
                Bundle bundle = new Bundle();
                // The details screen gets the type "SUIT", the goods id, and the url argument
                // stored under the ITEM_ID key.
                bundle.putString("TYPE_KEY", "SUIT");
                bundle.putString("GOODS_ID", good_id);
                bundle.putString("ITEM_ID", url);
                startActivity(GoodsDetailsActivity.class, bundle);
            }

            @Override
            public void OnGoToCart(String good_id, String item_id) {
                // Writes into the presenter's shared requestMap, so each tap overwrites the
                // previous goods_id and item_id, and the quantity is always one.
                persenter.requestMap.put("goods_id", good_id);
                persenter.requestMap.put("item_id", item_id);
                persenter.requestMap.put("goods_num", "1");
                persenter.readRecommendAddGoodsToCart(persenter.requestMap, Activity);
            }
        });
        // Two columns per row; the decoration adds 5 as spacing.
        GridLayoutManager manager = new GridLayoutManager(Activity, 2);
        goodlist.addItemDecoration(new GridLayoutSpaceItemDecorationH2(5));
        goodlist.init(manager, adapter, this, this, goods_list);
    }

    @Override
    public void initData() {
        // The loading indicator is shown before the first request is sent.
        showLoading();
        mPresenter.readRecommend();
    }


    public void UpDataRecommend(SetMeal meal) {
        // The empty-state image and text are set again on every update, before the new goods are
        // handed to finishLoad.
        goodlist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.blank_page_c));
        goodlist.setEmptyViewLaodingText("正在更新商品，请期待喔");
        goodlist.finishLoad(meal.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        // Sends the same request as initData, with no page value passed from here.
        mPresenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        // Refresh also calls readRecommend without arguments, the same call as load-more.
        mPresenter.readRecommend();

    }

}
