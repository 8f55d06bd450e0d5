/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * One banner page: built around the page view inflated from the creator's layout, then given
 * the page's data by {@link #updateUI}.
 */
public abstract class Holder<T> {
    public final View itemView;

    /**
     * Keeps the page view and calls {@link #initView} on it (before a subclass's own constructor
     * body runs).
     */
    public Holder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    /**
     * Looks up the page's child views.
     */
    protected abstract void initView(View itemView);

    /**
     * Shows the data of this page.
     */
    public abstract void updateUI(T data);
}
