/*
 * Spaces items in a horizontal list with a full spacing at both outer ends and half of it on each
 * side of every inner gap.
 */
package com.velriro.pumeido.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.baflibrary.utils.DensityUtil;

public class HorizontalSpaceItemDecorationV2 extends RecyclerView.ItemDecoration {

    /**
     * item的间距
     */
    private int spacing;

    public HorizontalSpaceItemDecorationV2(int space) {
        this.spacing = DensityUtil.getInstance().dip2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取当前项的position
        int itemPosition = parent.getChildAdapterPosition(view);
        //获取item的总数
        int itemCount = parent.getAdapter().getItemCount();
        // With spacing 9px, inner sides get 4px each because of integer division, making inner
        // gaps 8px while the ends keep 9px; a single item takes only this branch.
        if (itemPosition == 0){
            outRect.left = spacing;
            outRect.right = spacing / 2;
        }else if (itemPosition == (itemCount - 1)){
            outRect.right = spacing;
            outRect.left = spacing / 2;
        }else {
            outRect.right = spacing / 2;
            outRect.left = spacing / 2;
        }
    }
}
