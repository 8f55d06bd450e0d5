/*
 * A Glide bitmap transformation that scales an image by the same factor on both axes, toward a
 * target width given at construction, so the aspect ratio is kept.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

/**
 * Glide中的Transform这玩意专门用于图片的处理,功能超强大,不管是图片尺寸的变换还是多图混合
 * 打比方这个列子是用于宽高尺寸的变换
 */

public class ScaleGeometricRatioTransform implements Transformation<Bitmap> {
    private int phoneWidth = 0;
    BitmapPool mBitmapPool = null;
    private WeakReference<Context> contextWeakReference;
    private Context mContext;

    public ScaleGeometricRatioTransform(int phoneWidth, Context context) {

        contextWeakReference = new WeakReference<>(context);
        this.phoneWidth = phoneWidth;
        mContext = contextWeakReference.get();
        this.mBitmapPool = Glide.get(mContext).getBitmapPool();

    }

    //这里没处理内存问题,在更多的时候需要处理
    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        //求取系数
        float widthRatio = (float) phoneWidth / bitmapWidth;
        Matrix matrix = new Matrix();
        // Bitmaps wider than 1000 px are always fitted to phoneWidth, even when that enlarges
        // them. Narrower bitmaps are shrunk only when they are wider than phoneWidth and are
        // otherwise kept at their size. outWidth and outHeight play no part in this.
        if (bitmapWidth > 1000) {
            matrix.postScale(widthRatio, widthRatio);
        } else {
            if (bitmapWidth > phoneWidth) {
                matrix.postScale(widthRatio, widthRatio);
            } else {
                matrix.postScale(1, 1);
            }
        }
        // Filtering is on, so the scaled pixels are smoothed, and the new bitmap is wrapped with
        // the pool taken from Glide in the constructor.
        return BitmapResource.obtain(Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true), mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}
