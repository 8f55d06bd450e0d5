/*
 * Glide transformation that paints the source image, scaled evenly to cover the requested size,
 * into a pooled bitmap shaped as a rounded rectangle. Two flags square off a pair of corners by
 * painting radius-sized rectangles over them with the same shader. The corner radius is given in
 * dp and converted to pixels once in the constructor.
 */
package com.velriro.pumeido.ui.widget.glidetransform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.velriro.baflibrary.utils.DensityUtil;

import java.security.MessageDigest;

public class FilletTransformation extends BitmapTransformation {
    //圆角大小
    public int radius = 5;

    private boolean topLeftRight = false;

    private boolean bottomLeftRight = false;

    /**
     * 带参数的构造函数
     *
     * @param px 圆角的大小,单位：dp，内部转换为px
     */
    public FilletTransformation(int px, boolean topLeftRight, boolean bottomLeftRight) {
        radius = DensityUtil.getInstance().dip2px(px);
        this.topLeftRight = topLeftRight;
        this.bottomLeftRight = bottomLeftRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, getAlphaSafeConfig(toTransform));

        BitmapShader shader =
                new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        //toTransform就是Glide拿到的原始图片的bitmap对象，所以这里要判断一下图片尺寸和输出的尺寸是否相同
        if (outWidth != toTransform.getWidth() || outHeight != toTransform.getHeight()) {
            // Image does not match requested size, scale it
            float scaleX = outWidth / (float) toTransform.getWidth();
            float scaleY = outHeight / (float) toTransform.getHeight();
            /**
             * 长宽不同的图片不做处理的话就会出现图片变形的问题，
             * 这里只做等比例缩放，使用最大的缩放倍率来进行图片的放大和缩小。
             */
            scale = Math.max(scaleX, scaleY);
        }
        // Only a scale is set, with no translation, so the image is anchored at the top-left.
        // Example: a 200x100 image drawn into 100x100 gives scaleX 0.5 and scaleY 1.0, so scale is
        // 1.0 and the right half lies beyond the canvas.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        //创建画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        //新建一个画布
        Canvas canvas = new Canvas(result);
        //绘制一个圆角方形
        RectF rectF = new RectF(0, 0, outWidth, outHeight);
        //第2、3个参数是x、y轴的圆角半径
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //用直角覆盖下边两个圆角
        if (topLeftRight) {
            // Despite the flag name, these squares sit at the bottom corners, so setting
            // topLeftRight keeps only the top corners round.
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);

        }

        //用直角覆盖上边两个圆角
        if (bottomLeftRight) {
            // Likewise, bottomLeftRight squares the top corners and leaves the bottom ones round.
            canvas.drawRect(0, 0, radius, radius, paint);
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }

        // Detaches the result from the canvas before handing it back to Glide.
        clear(canvas);
        return result;
    }

    /**
     * 清除画布
     *
     * @param canvas 画布
     */
    private void clear(Canvas canvas) {
        canvas.setBitmap(null);
    }


    /**
     * F16 sources keep F16 on API 26 and above; anything else gets ARGB_8888, which keeps an alpha
     * channel for the transparent corners.
     */
    private Bitmap.Config getAlphaSafeConfig(@NonNull Bitmap inBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
            return Bitmap.Config.RGBA_F16;
        }
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }


}
