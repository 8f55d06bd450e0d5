package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * Banner page of the goods detail gallery (layout item_convenbanner_goods_detail); loads like
 * NetworkImageHolderView.
 */
public class NetworkImageHolderViewGoodsDetail extends NetworkImageHolderView {

    public NetworkImageHolderViewGoodsDetail(View itemView, Context context) {
        super(itemView, context);
    }
}
