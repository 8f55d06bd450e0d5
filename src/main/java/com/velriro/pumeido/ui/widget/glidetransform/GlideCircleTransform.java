/*
 * Glide transformation that delegates to TransformationUtils.circleCrop for a circle crop at the
 * requested size. All instances are equal and share one hash and disk cache key built from the
 * fixed ID, so Glide treats them as the same transformation.
 */
package com.velriro.pumeido.ui.widget.glidetransform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Transforms an image into a circle crop (formerly named CropCircleTransformation).
 */
@Deprecated
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Changing VERSION changes ID, and with it the hash and cache key, so earlier cached crops
     * stop matching.
     */
    private static final int VERSION = 1;

    private static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation."
            + VERSION;

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID).getBytes(CHARSET));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public String toString() {
        return "GlideCircleTransform()";
    }

}
