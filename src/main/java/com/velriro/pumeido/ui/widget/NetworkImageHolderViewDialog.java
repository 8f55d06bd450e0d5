package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * Banner page of the home pop-up dialog (layout item_convenbanner_dialog); loads like
 * NetworkImageHolderView.
 */
public class NetworkImageHolderViewDialog extends NetworkImageHolderView {

    public NetworkImageHolderViewDialog(View itemView, Context context) {
        super(itemView, context);
    }
}
