/*
 * Shows recommendation items in a two-column grid inside a custom refreshable, preloading
 * RecyclerView, and fetches data through a PreloadRecyclerPersenter. initView creates the backing
 * list and the adapter and hands them to the view's init, together with this activity as both the
 * load-more and the refresh listener. The first load, every pull-to-refresh and every load-more
 * request all go to the same presenter call, readRecommend.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.PreLoadRecyclerAdapter;
import com.velriro.pumeido.adapter.decoration.HomeFragmentOneHeaderLeftRightVerticatDecoration;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.persenter.PreloadRecyclerPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PreloadRecyclerViewActivity extends BaseActivity<PreloadRecyclerViewActivity, PreloadRecyclerPersenter> implements OnMALoadMoreListener, OnMARefreshListener{
    /**
     * Filled lazily by createPresenter; initData, onLoadMore and onRefresh dereference it, so
     * createPresenter must have run before any of them.
     */
    PreloadRecyclerPersenter persenter;
    private PreLoadRecyclerAdapter adapter;
    @BindView(R.id.preload_recylcerview)
    public SuperRefreshPreLoadRecyclerView refreshPreLoadRecyclerView;
    public List<RecommendModel> recommendModelList;
    @Override
    protected PreloadRecyclerPersenter createPresenter() {
        // Creates the presenter only once and returns the same instance on later calls, so
        // repeated calls share one presenter.
        if(persenter==null){
            persenter = new PreloadRecyclerPersenter();
        }
        return persenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_preload_recyclerview;
    }
    @Override
    protected void initView() {
        recommendModelList = new ArrayList<>();
        adapter = new PreLoadRecyclerAdapter(R.layout.product_recy_home_itemv3, recommendModelList, this);
        // Adds 12 and 12 as spacing values to the item decoration, registered before init
        // configures the view.
        HomeFragmentOneHeaderLeftRightVerticatDecoration decoration = new HomeFragmentOneHeaderLeftRightVerticatDecoration(12, 12);
        refreshPreLoadRecyclerView.addItemDecoration(decoration);
        // A span count of 2 lays the items out in two columns; this activity is passed twice, once
        // as the load-more listener and once as the refresh listener.
        refreshPreLoadRecyclerView.init(new GridLayoutManager(this,2), adapter, this, this);
        // The presenter asks for pages of 10, so a page of 10 is a full one.
        refreshPreLoadRecyclerView.setPageCount(10);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试预加载");
    }
    @Override
    public void initData() {
        // Shows the loading indicator before the first request; where it gets hidden lies outside
        // this class.
        showLoading();
        persenter.readRecommend();
    }
    @Override
    public void onLoadMore() {
        // Load-more and refresh make the same argument-free call, so anything that tells paging
        // apart from reloading has to live in the presenter.
        persenter.readRecommend();
    }
    @Override
    public void onRefresh() {
        persenter.readRecommend();
    }
}
