/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves.
 * Written from the app's calls; only the members the app uses. Sharing to other apps is an
 * outside service: this build does not share.
 */
package com.umeng.socialize.media;

import android.content.Context;

import androidx.annotation.DrawableRes;

/**
 * An image to share, from a drawable resource, with an optional thumbnail.
 */
public class UMImage {
    private final Context context;
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, @DrawableRes int resId) {
        this.context = context.getApplicationContext();
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
