/*
 * Test screen showing recommendations in a two-column grid inside a
 * SuperRefreshPreLoadRecyclerView. initView builds an empty list and a
 * TestRecyclerFilletTransformAdapter over it, and registers the activity for both refresh and
 * load-more callbacks. First load, pull-to-refresh and load-more all call the same
 * persenter.readRecommend(), so every fetch goes through the presenter made in createPresenter.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.TestRecyclerFilletTransformAdapter;
import com.velriro.pumeido.adapter.decoration.HomeFragmentOneHeaderLeftRightVerticatDecoration;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.persenter.TestRecyclerFilletTransformPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TestRecyclerFilletTransformActivity extends BaseActivity<TestRecyclerFilletTransformActivity, TestRecyclerFilletTransformPersenter> implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.super_preload_recyclerview)
    public SuperRefreshPreLoadRecyclerView preLoadRecyclerView;
    public List<RecommendModel> recommendModelList;
    /**
     * Set in createPresenter and read by initData, onLoadMore and onRefresh; those calls need
     * createPresenter to have run first or they hit a null field.
     */
    TestRecyclerFilletTransformPersenter persenter;

    private TestRecyclerFilletTransformAdapter adapter;

    @Override
    protected TestRecyclerFilletTransformPersenter createPresenter() {
        persenter = new TestRecyclerFilletTransformPersenter();
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_testrecyclerfillettransform;
    }

    @Override
    protected void initView() {
        // initView dereferences preLoadRecyclerView, so it depends on view binding having filled
        // that field beforehand.
        recommendModelList = new ArrayList<>();
        adapter = new TestRecyclerFilletTransformAdapter(R.layout.product_recy_home_itemv4, recommendModelList, this);
        // Spacing values of 12 and 12 go to the decoration, which is added to the list before init
        // is called.
        HomeFragmentOneHeaderLeftRightVerticatDecoration decoration = new HomeFragmentOneHeaderLeftRightVerticatDecoration(12, 12);
        preLoadRecyclerView.addItemDecoration(decoration);
        // The activity is passed for both listener arguments, and the GridLayoutManager gives the
        // list two spans.
        preLoadRecyclerView.init(new GridLayoutManager(this, 2), adapter, this, this);
        // The presenter asks for pages of 10, so a page of 10 is a full one.
        preLoadRecyclerView.setPageCount(10);
    }

    @Override
    public void initData() {
        persenter.readRecommend();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试Transform");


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
