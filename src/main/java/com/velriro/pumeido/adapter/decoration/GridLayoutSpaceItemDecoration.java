package com.velriro.pumeido.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.baflibrary.utils.DensityUtil;

/**
 * GridLayoutManager 的item间距
 */

public class GridLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Already converted to pixels in the constructor; callers pass dp.
     */
    private int space;
    private int columnCount;

    /**
     * space is in dp; columnCount must not be zero, because it is used as a divisor.
     */
    public GridLayoutSpaceItemDecoration(int space, int columnCount) {
        this.space = DensityUtil.getInstance().dip2px(space);
        this.columnCount = columnCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = space ;

        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Column 0 gets the full gap on its outer left; the last column gets the full gap on
        // its outer right, and every inner gap adds up to the full space.
        if (spanIndex % columnCount == 0)//第一列
        {
            outRect.left = space ;
            // Integer division: with space 12px and 3 columns column 0 keeps 4px on its right and
            // column 1 takes the other 8px.
            outRect.right = space / columnCount;
        } else//其他列
        {
            int column = spanIndex % columnCount;
            outRect.left = space - column * space / columnCount;
            outRect.right = (column + 1) * space / columnCount;
        }

        }
}
