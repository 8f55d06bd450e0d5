/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Tells the banner which layout a page uses and makes the page's holder from the inflated view.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
