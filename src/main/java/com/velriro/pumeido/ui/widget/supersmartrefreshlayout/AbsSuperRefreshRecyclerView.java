/*
 * A FrameLayout base that pairs a SmartRefreshLayout with a RecyclerView and an empty-state view,
 * plus the page counters that subclasses use for paged loading. Each constructor calls
 * absViewinit, which asks the subclass's initView for the layout and looks up both views by id, so
 * that layout must contain both ids. The empty view is inflated once and is attached only between
 * showEmpty and hideEmpty. Subclasses move pageIndex and isLoadingData from their refresh and
 * load-more callbacks and settle them in finishLoad.
 */
package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class AbsSuperRefreshRecyclerView extends FrameLayout {
    protected RecyclerView recyclerView;
    protected View emptyView;
    protected SmartRefreshLayout smartRefreshLayout;

    /**
     * 当前页数
     */
    protected int pageIndex = 1;
    /**
     * 页面数据大小 默认20
     */
    protected int pageCount = 20;
    /**
     * 是否正在加载数据
     */
    protected volatile boolean isLoadingData;


    public AbsSuperRefreshRecyclerView(@NonNull Context context) {
        super(context);
        absViewinit(context);
    }

    public AbsSuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        absViewinit(context);
    }

    public AbsSuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        absViewinit(context);
    }

    /**
     * This runs inside the superclass constructor, before any subclass field initializers, so
     * initView must not rely on subclass instance fields.
     */
    private void absViewinit(Context context) {
        View view = initView(context);
        smartRefreshLayout = view.findViewById(R.id.view_default_smartfresh_smarerefresh);
        recyclerView = view.findViewById(R.id.view_default_smartfresh_recyclerView);
        //当布局内容不足屏幕高度时不允许上拉加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        initEmptyView(context);
    }

    public void initEmptyView(Context context) {
        // It is inflated with attachToRoot false, so it takes this layout's params but stays
        // detached until showEmpty adds it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_recyclerview_empty, this, false);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    public abstract View initView(Context context);

    public void showEmpty() {
        if (emptyView != null && emptyView.getParent() == null) {
            // Added last, it is drawn above the refresh layout, and the parent check keeps
            // repeated calls from adding it twice.
            addView(emptyView);
        }
    }

    public void hideEmpty() {
        if (emptyView != null && emptyView.getParent() != null) {
            removeView(emptyView);
        }
    }

    public void setEnableHeaderRefresh(boolean canRefresh) {
        smartRefreshLayout.setEnableRefresh(canRefresh);
    }

    public void setEnableFooterRefresh(boolean canRefresh) {
        smartRefreshLayout.setEnableLoadMore(canRefresh);
    }

    public boolean isRefreshing() {
        // This reports the one flag shared by refresh and load-more, so it is true during either
        // kind of load, not only pull-down refresh.
        return isLoadingData;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * This is called with the page just fetched. The subclass here treats null as a failed request
     * and an empty or short list as the last page.
     */
    public abstract void finishLoad(List dataList);

    public abstract void finishLoad();

    public abstract void stopLoadMore();

    /**
     * 设置emptyview图片
     */
    public void setEmptyViewLaodingImage(Drawable drawable) {
        if (emptyView != null) {
            // The view is looked up on each call, so the empty layout must contain this id or the
            // lookup yields null.
            ImageView image = emptyView.findViewById(R.id.recyclerview_empty_image);
            image.setImageDrawable(drawable);
        }
    }

    /**
     * 设置提示文本
     */
    public void setEmptyViewLaodingText(String emptyText) {
        if (emptyView != null) {
            TextView textView = emptyView.findViewById(R.id.recyclerview_empty_text);
            textView.setText(emptyText);
        }
    }
}
