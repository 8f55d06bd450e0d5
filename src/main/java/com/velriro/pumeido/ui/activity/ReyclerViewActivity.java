/*
 * Shows recommendation items in a two-column grid inside a custom refreshable RecyclerView, and
 * fetches data through a ListPersenter. initView builds the list and the adapter, then passes them
 * to the view's init along with this activity as the refresh and load-more listener. It also
 * registers the activity as the adapter's recommendation callback, which does nothing for now. The
 * initial load, refresh and load-more all call the presenter's readRecommend.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.WJFragmentOneAdapter;
import com.velriro.pumeido.adapter.decoration.HomeFragmentOneHeaderLeftRightVerticatDecoration;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.persenter.ListPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReyclerViewActivity extends BaseActivity<ReyclerViewActivity, ListPersenter> implements OnMARefreshListener, OnMALoadMoreListener, WJFragmentOneAdapter.OnForYouRecommendListener{
    private ListPersenter persenter;
    @BindView(R.id.list_superrefreshrecyclerview)
    public SuperRefreshRecyclerView refreshRecyclerView;
    private WJFragmentOneAdapter adapter;
    public List<RecommendModel> recommendModelList;
    @Override
    protected ListPersenter createPresenter() {
        // Unlike a lazy getter, this makes a new ListPersenter on every call and overwrites the
        // field, so the field always points to the most recently created presenter.
        persenter = new ListPersenter();
        return persenter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }
    @Override
    protected void initView() {
        recommendModelList = new ArrayList<>();
        // The adapter and the refresh view's init both receive the same recommendModelList
        // reference.
        adapter = new WJFragmentOneAdapter(this.recommendModelList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        HomeFragmentOneHeaderLeftRightVerticatDecoration decoration = new HomeFragmentOneHeaderLeftRightVerticatDecoration(12, 12);
        refreshRecyclerView.addItemDecoration(decoration);
        // The listener order here is refresh first, then load-more; the backing list is also
        // handed over as the last argument.
        refreshRecyclerView.init(manager, adapter, this, this, this.recommendModelList);
        // The presenter asks for pages of 10, so a page of 10 is a full one.
        refreshRecyclerView.setPageCount(10);
        // The callback is set after init; onForYouRecommend below is empty, so callbacks from the
        // adapter currently have no effect.
        adapter.setOnForYouRecommendListener(this);
    }
    @Override
    public void onForYouRecommend(RecommendModel recommendModel) {
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试recyclerView");
    }
    @Override
    public void initData() {
        this.showLoading();
        // initData dereferences persenter, so createPresenter must have run first.
        persenter.readRecommend();
    }
    @Override
    public void onLoadMore() {
        persenter.readRecommend();
    }
    @Override
    public void onRefresh() {
        // Refresh uses the same argument-free request as load-more and the first load.
        persenter.readRecommend();
    }
}
