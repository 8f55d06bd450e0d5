package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.velriro.pumeido.R;

/**
 * Load-more footer of SuperRefreshPreLoadRecyclerView: a loading row, a tap-to-retry row and a
 * no-more-data row from layout view_preload_loadmore.
 */
public class PreLoadLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_preload_loadmore;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.preload_loadmore_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.preload_loadmore_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.preload_loadmore_end_view;
    }
}
