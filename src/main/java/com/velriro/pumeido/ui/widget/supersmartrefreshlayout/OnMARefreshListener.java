/*
 * A callback run when the user pulls down to reload from the start.
 */
package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

/**
 * 刷新监听
 */
public interface OnMARefreshListener {
    public void onRefresh();
}
