/*
 * Binds one banner page: initView looks up the page's ImageView, and updateUI passes each image
 * URL to the shared loader, with a Glide request manager taken from the context given at
 * construction.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.velriro.pumeido.R;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

/**
 * Banner page that loads one image URL into the ImageView item_convenbanner_image of its page
 * layout.
 */
public class NetworkImageHolderView extends Holder<String> {

    private ImageView imageView;
    private final Context context;

    public NetworkImageHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        // imageView stays null until this runs, and updateUI relies on it having run.
        imageView = itemView.findViewById(R.id.item_convenbanner_image);
    }

    @Override
    public void updateUI(String data) {
        // Glide.with(context) ties the request to that context's lifecycle.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(context), imageView, data);
    }
}
