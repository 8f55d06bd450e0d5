/*
 * Sets offsets for items of a StaggeredGridLayoutManager by their span index and adds a top offset
 * above every item. Space is used as given in pixels, with no dp conversion.
 */
package com.velriro.pumeido.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager 的item间距
 */

public class StaggeredGridLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    private int columnCount;

    public StaggeredGridLayoutSpaceItemDecoration(int space, int columnCount) {
        this.space = space;
        this.columnCount = columnCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = space;/** 设置y轴方向上的间距 */
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Same split as GridLayoutSpaceItemDecoration: full gap on both outer sides, and every
        // inner gap adds up to the full space.
        if (spanIndex % columnCount == 0)//第一列
        {
            outRect.left = space;
            outRect.right = space / columnCount;
        } else//其他列
        {
            // Example with space 12 and 3 columns: column 0 gets 12 left and 4 right, column 1
            // gets 8 and 8, and column 2 gets 4 left and 12 right, so the gaps are 4+8 and 8+4.
            int column = spanIndex % columnCount;
            // column * space is evaluated before the division, so integer rounding happens in a
            // single step.
            outRect.left = space - column * space / columnCount;
            outRect.right = (column + 1) * space / columnCount;
        }
    }
}
