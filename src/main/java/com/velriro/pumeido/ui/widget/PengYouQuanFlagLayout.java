package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * The concrete moments-style image grid: loads each image URL with Glide.
 */
public class PengYouQuanFlagLayout extends PengYouQuanFlagView {

    public PengYouQuanFlagLayout(Context context) {
        super(context);
    }

    public PengYouQuanFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PengYouQuanFlagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void displayImage(int cou, ImageView imageView, String path) {
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(getContext()), imageView, path);
    }

    @Override
    protected void onClickImage(int cou, String path, ImageView imageView, List<String> imglist) {
        // The tree has no screen that shows a picture full size, so a tap does nothing.
    }
}
