/*
 * A callback run when the list asks for its next page of data.
 */
package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

/**
 * 加载更多监听
 */
public interface OnMALoadMoreListener {
    public void onLoadMore();
}
