/*
 * Glide transformation that shrinks a bitmap proportionally so its width does not exceed a width
 * fixed at construction. Narrower images keep their size, and the requested output size is
 * ignored. The bitmap pool is taken from Glide in the constructor and used to wrap each result.
 */
package com.velriro.pumeido.ui.widget.glidetransform;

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

public class ScaleGeometricRatioTransform implements Transformation<Bitmap> {
    //设备宽度
    private int phoneWidth = 0;
    BitmapPool mBitmapPool = null;
    private WeakReference<Context> contextWeakReference;
    private Context mContext;

    public ScaleGeometricRatioTransform(int width, Context context) {
        contextWeakReference = new WeakReference<>(context);
        phoneWidth = width;
        mContext = contextWeakReference.get();
        mBitmapPool = Glide.get(mContext).getBitmapPool();
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int widthRaw = bitmap.getWidth();//得到图片的宽,高
        int heightRaw = bitmap.getHeight();

        // Example: phoneWidth 1080 and a 2160x1000 image give scale 0.5 and a 1080x500 result; a
        // 720-wide image takes the else branch and keeps its size.
        float scale = (float) phoneWidth / (float) widthRaw;
        //根据原图的宽度等比例压缩图片
        Matrix m = new Matrix();
        if (widthRaw > phoneWidth) {
            m.postScale(scale, scale);
        } else {
            m.postScale(1, 1);
        }
        //等比例压缩
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, widthRaw, heightRaw, m, true);
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

}
