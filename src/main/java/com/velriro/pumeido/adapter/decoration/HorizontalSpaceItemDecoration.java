/*
 * Spaces items in a horizontal list: the first item has no left offset, the last has no right
 * offset, and every item in between gets spacing on both sides.
 */
package com.velriro.pumeido.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.baflibrary.utils.DensityUtil;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * item的间距
     * 首尾两个item的外侧不设置间距
     */
    private int spacing;

    public HorizontalSpaceItemDecoration(int space) {
        this.spacing = DensityUtil.getInstance().dip2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取当前项的position
        int itemPosition = parent.getChildAdapterPosition(view);
        //获取item的总数
        int itemCount = parent.getAdapter().getItemCount();
        // Adjacent items each add spacing, so every gap is twice the converted value; a
        // single-item list matches this first branch and still gets spacing on its right.
        if (itemPosition == 0){
            outRect.left = 0;
            outRect.right = spacing;
        }else if (itemPosition == (itemCount - 1)){
            outRect.right = 0;
            outRect.left = spacing;
        }else {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
