/*
 * Shows the user's saved goods, or a fallback image when there are none. initData asks the
 * presenter for page 1, and readRecommendUpdata receives the list. That method swaps between the
 * list and the no-data image and sets up a fresh adapter each time. Tapping a row opens the goods
 * page for that item and closes this screen. Tapping a row's cart button sends its collect id
 * through the presenter's shared requestMap.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.CollectionAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.CollectionResult;
import com.velriro.pumeido.persenter.personalcenter.CollectionPersenter;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionActivity, CollectionPersenter> implements View.OnClickListener  {

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @BindView(R.id.tv_all_merchandise)
    TextView tvAllMerchandise;
    @BindView(R.id.tv_tab_invalid)
    TextView tvTabInvalid;
    @BindView(R.id.tv_tab_reduction)
    TextView tvTabReduction;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    CollectionPersenter mpersenter;
    CollectionAdapter mAdapter;
    @BindView(R.id.rl_tab)
    LinearLayout rlTab;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    public List<CollectionResult.Collection> Collectionlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的收藏");

        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected CollectionPersenter createPresenter() {
        // Creates a fresh presenter on every call. initData and the click handlers all use this
        // same field.
        mpersenter = new CollectionPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

        tvAllMerchandise.setOnClickListener(this);
        tvTabInvalid.setOnClickListener(this);
        tvTabReduction.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        // The page number is sent as a string, and only the first page is requested here.
        mpersenter.requestMap.put("p", "1");
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }
    }

    public void test(List<CollectionResult.Collection> collections) {


    }

    /**
     * Replaces the stored list with the given one. After the assignment, the field refers to the
     * caller's own list object.
     */
    public void readRecommendUpdata(List<CollectionResult.Collection> collections) {
        Collectionlist.clear();
        Collectionlist=collections;
        // A non-empty list shows the tabs and the list. An empty one hides both and shows the
        // image, leaving any older adapter on the hidden list.
        if (collections.size()>0){
            rlTab.setVisibility(View.VISIBLE);
            rvCollection.setVisibility(View.VISIBLE);
            ivNoData.setVisibility(View.GONE);
            // A new layout manager and adapter are made on every call, so earlier listeners are
            // dropped along with the old adapter.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvCollection.setLayoutManager(manager);
            mAdapter = new CollectionAdapter(R.layout.itme_collection, collections);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Bundle bundle = new Bundle();
                    // Passes the goods id under the key GOODS_ID. This screen then finishes, so
                    // pressing back skips past it.
                    bundle.putString("GOODS_ID", collections.get(position).getGoods_id());
                    startActivity(GoodsDetailsActivity.class, bundle);
                    finish();
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {

                        case R.id.iv_add_to_cart:
                            // Clears the shared map first, so the page key from initData is not
                            // sent with this request. Any later page load must put that key again.
                            mpersenter.requestMap.clear();
                            mpersenter.requestMap.put("id", collections.get(position).getCollect_id());
                            mpersenter.readRecommendAddToCart(mpersenter.requestMap,CollectionActivity.this);
                            break;


                        default:
                            break;
                    }

                }
            });
            //获取底部布局
            View view1= LayoutInflater.from(this).inflate(R.layout.activity_collection_foot,null);
            RecyclerView recyclerView = view1.findViewById(R.id.rv_recommend);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(null);
            // The adapter is attached last, after both of its listeners are set.
            rvCollection.setAdapter(mAdapter);
        }else {
            rlTab.setVisibility(View.GONE);
            rvCollection.setVisibility(View.GONE);
            ivNoData.setVisibility(View.VISIBLE);

        }



    }



}
