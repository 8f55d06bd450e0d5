/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * Told the index (in the banner's data list) of a tapped page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
