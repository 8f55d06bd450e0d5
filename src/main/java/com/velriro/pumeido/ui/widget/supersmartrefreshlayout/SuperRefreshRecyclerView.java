package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velriro.pumeido.R;

import java.util.List;

/**
 * Pull-to-refresh for page one and SmartRefreshLayout's own pull-up load-more for later pages,
 * over any RecyclerView adapter. Loaded pages go into the list that the adapter shows, which the
 * caller hands to init.
 */
public class SuperRefreshRecyclerView extends AbsSuperRefreshRecyclerView {
    private RecyclerView.Adapter adapter;
    private List dataList;

    public SuperRefreshRecyclerView(Context context) {
        super(context);
    }

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the refresh layout and its list in code, with the package's own header and footer.
     */
    @Override
    public View initView(Context context) {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.view_default_smartfresh_smarerefresh);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(context));
        refreshLayout.setRefreshFooter(new LoadMoreFooterView(context));
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.view_default_smartfresh_recyclerView);
        refreshLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * Call once after construction. dataList must be the list the adapter shows; the listeners
     * may be null, in which case the matching gesture just ends.
     */
    public void init(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter,
                     OnMARefreshListener onMARefreshListener, OnMALoadMoreListener onMALoadMoreListener,
                     List dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 tells finishLoad to replace the list rather than append.
                if (onMARefreshListener != null && !isRefreshing()) {
                    pageIndex = 1;
                    isLoadingData = true;
                    onMARefreshListener.onRefresh();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMALoadMoreListener != null && !isRefreshing()) {
                    isLoadingData = true;
                    pageIndex++;
                    onMALoadMoreListener.onLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void finishDataLoadAndCloseAnimal() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * A page has arrived: page one replaces the list, later pages are appended, and a page
     * shorter than getPageCount() ends load-more. null means the request failed.
     */
    @Override
    public void finishLoad(List list) {
        finishDataLoadAndCloseAnimal();
        if (list != null) {
            if (pageIndex == 1) {
                if (list.size() > 0) {
                    hideEmpty();
                } else {
                    showEmpty();
                }
                if (dataList != null && dataList != list) {
                    dataList.clear();
                    dataList.addAll(list);
                }
            } else if (list.size() > 0) {
                if (dataList != null && dataList != list) {
                    dataList.addAll(list);
                }
            } else if (pageIndex > 1) {
                // An empty later page rolls pageIndex back so the next attempt asks for it again.
                pageIndex--;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (list.size() < getPageCount()) {
                stopLoadMore();
            }
        } else {
            if (pageIndex > 1) {
                pageIndex--;
            }
            stopLoadMore();
        }
    }

    @Override
    public void finishLoad() {
        finishDataLoadAndCloseAnimal();
    }

    /**
     * Ends any running gesture and marks that there is no more data; the next refresh lifts the
     * mark again.
     */
    @Override
    public void stopLoadMore() {
        isLoadingData = false;
        smartRefreshLayout.finishRefreshWithNoMoreData();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
