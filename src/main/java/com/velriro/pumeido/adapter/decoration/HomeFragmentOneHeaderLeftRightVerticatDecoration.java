/*
 * Offsets the items of a two-wide layout by the parity of their adapter position: even positions
 * get the outer margin on the left and half the item gap on the right, and odd positions get the
 * mirror image.
 */
package com.velriro.pumeido.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.baflibrary.utils.DensityUtil;

/**
 * LinearLayoutManager Vertical 的item间距，自己去的动态设置中间和两边的参数
 */

public class HomeFragmentOneHeaderLeftRightVerticatDecoration extends RecyclerView.ItemDecoration {



    private  int itemSpace = 0;
    private  int leftRightSpace= 0;

    public HomeFragmentOneHeaderLeftRightVerticatDecoration(int itemSpace, int leftRightSpace) {
        // Halved because each of two neighbours contributes one side, so together they leave the
        // full converted gap.
        this.itemSpace = DensityUtil.getInstance().dip2px(itemSpace)/2;
        this.leftRightSpace = DensityUtil.getInstance().dip2px(leftRightSpace);
    }



    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A position of -1 gives -1 % 2 == -1 in Java, so it falls into the odd branch.
        int pos = parent.getChildAdapterPosition(view);
        if (pos % 2 == 0) { //偶数时
            outRect.left = leftRightSpace;
            outRect.right = itemSpace;

        } else {//奇数时候
            outRect.right = leftRightSpace;
            outRect.left = itemSpace;
        }

    }
}
