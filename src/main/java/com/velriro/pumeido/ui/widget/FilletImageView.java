/*
 * An ImageView that rounds its top corners while drawing. Each onDraw rebuilds a rounded-rectangle
 * path from the current size and clips the canvas to it before the normal drawing runs.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that rounds its own top two corners (10dp) while drawing, so the picture needs no
 * Glide transformation.
 */
public class FilletImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rectF = new RectF();
    private float radius;

    public FilletImageView(Context context) {
        this(context, null);
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp converted to pixels; for example, at density 3 the radius is 30 px.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rectF.set(0, 0, getWidth(), getHeight());
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded.
        clipPath.addRoundRect(rectF, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring drops the clip, so later drawing on the same canvas is not clipped.
        canvas.restoreToCount(save);
    }
}
