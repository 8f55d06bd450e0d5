/*
 * A concrete refresh list where pull-down refresh comes from SmartRefreshLayout, while paging is
 * done by a BaseQuickAdapter that requests the next page as the user nears the end. init must run
 * first, since it binds the adapter that finishLoad and stopLoadMore use. Each request sets
 * isLoadingData and adjusts pageIndex before calling the listener. The caller then passes the
 * result to finishLoad, which merges it into the adapter, shows or hides the empty view, rolls
 * back the page on failure and ends paging once a page comes back short.
 */
package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.pumeido.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SuperRefreshPreLoadRecyclerView extends AbsSuperRefreshRecyclerView {
    private BaseQuickAdapter baseQuickAdapter;

    public SuperRefreshPreLoadRecyclerView(Context context) {
        super(context);
    }

    public SuperRefreshPreLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRefreshPreLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context) {
        // The layout is attached to this view, so inflate returns this and the base class finds
        // the refresh layout and the list among its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_default_smartrefresh_preload_recyclerview, this);
        return view;
    }

    public void init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter baseQuickAdapter,
                     OnMARefreshListener onMARefreshListener, OnMALoadMoreListener onMALoadMoreListener) {
        recyclerView.setLayoutManager(layoutManager);
        // SmartRefreshLayout's own load-more is turned off because the adapter's load-more view
        // does the paging.
        smartRefreshLayout.setEnableLoadMore(false);
        this.baseQuickAdapter = baseQuickAdapter;
        //设置加载更多view
        this.baseQuickAdapter.setLoadMoreView(new PreLoadLoadMoreView());
        this.baseQuickAdapter.bindToRecyclerView(recyclerView);
        //新数据如果未填满当前页，不显示加载更多
        this.baseQuickAdapter.disableLoadMoreIfNotFullPage();
        //设置预加载item观察
        this.baseQuickAdapter.setPreLoadNumber(2);
        // The page index is raised before the callback, so the listener reads the page it should
        // fetch. A request that arrives while a load is running is dropped.
        this.baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (onMALoadMoreListener != null && !isRefreshing()) {
                    isLoadingData = true;
                    pageIndex++;
                    onMALoadMoreListener.onLoadMore();
                }
            }
        }, recyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onMARefreshListener != null && !isRefreshing()) {
                    // A refresh restarts from page 1, which finishLoad takes as the signal to
                    // replace the list instead of appending to it.
                    pageIndex = 1;
                    isLoadingData = true;
                    onMARefreshListener.onRefresh();
                }
            }
        });
    }

    public void finishDataLoadAndCloseAnimal() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        // finishRefresh closes the pull-down header, and loadMoreComplete ends the adapter's
        // loading footer so it can request again.
        baseQuickAdapter.loadMoreComplete();
    }

    /**
     * 刷新数据完成
     */
    @Override
    public void finishLoad(List dataList) {
        finishDataLoadAndCloseAnimal();
        if (dataList != null) {
            //刷新就把原始数据清空
            if (pageIndex == 1) {
                // Page 1 replaces the list: the adapter's backing list is cleared, refilled and
                // handed back through setNewData, and the empty view follows whether any rows came
                // back.
                baseQuickAdapter.getData().clear();
                if (dataList.size() > 0) {
                    hideEmpty();
                } else {
                    showEmpty();
                }
                baseQuickAdapter.getData().addAll(dataList);
                baseQuickAdapter.setNewData(baseQuickAdapter.getData());
            } else {
                //加载就将数据加在后面
                if (dataList.size() > 0) {
                    baseQuickAdapter.getData().addAll(dataList);
                    baseQuickAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page undoes the increment; for example, page 3 returning
                    // nothing sets pageIndex back to 2.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            }
            //当返回数据少于默认页数时，停止加载更多
            if (dataList.size() < getPageCount()) {
                // With the default pageCount of 20, a page of 12 items counts as the last one, so
                // paging ends.
                stopLoadMore();
            }
        } else {
            // A null list means the request failed, so the page is rolled back (for example, 3 to
            // 2) and paging is ended.
            if (pageIndex > 1) {
                pageIndex--;
            }
            //请求失败时，停止加载更多
            stopLoadMore();
        }
    }

    @Override
    public void finishLoad() {
        finishDataLoadAndCloseAnimal();
    }

    @Override
    public void stopLoadMore() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        // loadMoreEnd puts the adapter's footer into its no-more-data state. The loading flag is
        // cleared and the header is closed here too, so this method also works when called on its
        // own.
        baseQuickAdapter.loadMoreEnd();
    }

}
