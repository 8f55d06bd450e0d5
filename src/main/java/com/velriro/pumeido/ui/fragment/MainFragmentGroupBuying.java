/*
 * Shows goods in a refreshable recycler list, filled through MainFragmentGroupPersenter. The host
 * context is cast to GroupBuyingActivity on attach, and the list and its adapter share one
 * goods_list instance. Initial load, pull-to-refresh and load-more all issue the same
 * persenter.readRecommend call. UpDataRecommend2 hands a result's goods to the list widget.
 * Tapping an item opens GoodsDetailsActivity with ids in a bundle.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.homepage.GroupBuyingAdapter;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.model.GroupBuying;
import com.velriro.pumeido.persenter.fragment.MainFragmentGroupPersenter;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购 页面
 */
public class MainFragmentGroupBuying extends BaseFragment<MainFragmentGroupBuying, MainFragmentGroupPersenter> implements OnMALoadMoreListener, OnMARefreshListener {
  @BindView(R.id.goodlist)
  SuperRefreshRecyclerView goodlist;

  public MainFragmentGroupPersenter persenter;

  GroupBuyingAdapter adapter;

  List<GroupBuying.GoodsList> goods_list = new ArrayList<>();

  public GroupBuyingActivity Activity;

  @Override
  public void onAttachToContext(Context context) {
    super.onAttachToContext(context);
    // The cast throws ClassCastException if the fragment is attached anywhere other than a
    // GroupBuyingActivity. The stored activity is later used as the layout manager's context.
    Activity = (GroupBuyingActivity) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View  view = inflater.inflate(R.layout.fragment_group_buying, container, false);
    // Replaces the inflated view's layout params so the page fills its parent in both directions.
    view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  protected MainFragmentGroupPersenter createPresenter() {
    // Kept in a field so initData, onRefresh and onLoadMore can call it. Those calls need this
    // method to have run first.
    persenter = new MainFragmentGroupPersenter();
    return persenter;
  }


  @Override
  protected void initView(View view) {
    // The same goods_list object is passed to goodlist.init below, so the adapter and the refresh
    // widget work on one shared list.
    adapter = new GroupBuyingAdapter(R.layout.itme_group_buying, this.goods_list);
    adapter.setOnItemChildClickListener(new GroupBuyingAdapter.OnItemChildClickListener() {
      @Override
      public void OnGoToDetails(String id,String goods_typeId) {
        Bundle bundle = new Bundle();
        // These key strings must match the ones the details screen reads from its extras.
        bundle.putString("TYPE_KEY", "GROUP_BUYING");
        bundle.putString("GOODS_ID", id);
        bundle.putString("ITEM_ID", goods_typeId);
        startActivity(GoodsDetailsActivity.class, bundle);
      }
    });

    // Relies on Activity having been set in onAttachToContext before initView runs.
    LinearLayoutManager layoutManager = new LinearLayoutManager(Activity);
    goodlist.init(layoutManager, adapter, this, this, this.goods_list);
  }



  @Override
  public void initData() {
    persenter.readRecommend();
  }

  public void showFragment() {
    setImmersionBarTextDark(null,true);
  }

  public void UpDataRecommend2(GroupBuying groupBuying) {
    // The empty-state image and text are set before finishLoad, so they are already in place if
    // the delivered list is empty.
    goodlist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.blank_page_c));//空数据的图片显示
    goodlist.setEmptyViewLaodingText("正在更新商品，请期待喔");
    goodlist.finishLoad(groupBuying.getGoods_list());
  }

  @Override
  public void onLoadMore() {
    persenter.readRecommend();
  }

  @Override
  public void onRefresh() {
    persenter.readRecommend();
  }

}
