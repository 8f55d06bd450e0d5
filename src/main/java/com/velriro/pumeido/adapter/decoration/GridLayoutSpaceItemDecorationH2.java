/*
 * Gives grid items left and right offsets so the outer columns sit a full space from the edges and
 * each gap between columns is two half spaces. Top and bottom stay at zero from the base call.
 */
package com.velriro.pumeido.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.baflibrary.utils.DensityUtil;

public class GridLayoutSpaceItemDecorationH2 extends RecyclerView.ItemDecoration {

    private int space;
    /**
     * space is in dp and converted to pixels; halfPace is half of the converted value.
     */
    public GridLayoutSpaceItemDecorationH2(int space){
        this.space = DensityUtil.getInstance().dip2px(space);
        // halfPace 取换算后像素值的一半
        this.halfPace = this.space / 2;
    }


   /**
    * Read from the GridLayoutManager on the first getItemOffsets call and kept after that, so a
    * later change of span count is not picked up.
    */
   private int spanCount = 0 ;
   private int halfPace =0;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (gridLayoutManager != null) {
            if (spanCount == 0) {
                spanCount = gridLayoutManager.getSpanCount();
            }
            int spanSize = spanCount-1;/** 每一行最后一列的下标 */
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Example: if space converts to 10px, halfPace is 5, so the first column gets 10 left
            // and 5 right, middle columns get 5 on each side, and the last column gets 5 left and
            // 10 right.
            if (spanIndex == 0) {/** 当前列是每一行的第一列，左边到边缘的距离为space */
                outRect.left = space;
                outRect.right = halfPace;
            } else if (spanIndex == spanSize) {/** 当前列是每一行的最后一列，右边到边缘的距离为space */
                outRect.left = halfPace;
                outRect.right = space;
            } else {/** 其他列平均分配即可 */
                outRect.right = outRect.left = halfPace ;
            }
        }
    }
}
