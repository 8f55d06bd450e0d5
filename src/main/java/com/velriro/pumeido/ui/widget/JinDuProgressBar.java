/*
 * Draws a horizontal bar whose filled share is set through setCurrentProgress, which clamps
 * progress/max into 0..1, stores it and asks for a redraw. onDraw then paints a full-size rounded
 * track and, over it, a rounded rectangle of the same height covering that share of the width. The
 * height comes from defaultHeightDp unless the layout fixes it, and subclasses may change that
 * field and both paints in their constructors.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar: a rounded grey track with the done part filled in orange.
 */
public class JinDuProgressBar extends View {

    /**
     * Protected so subclasses can recolour the track and the fill.
     */
    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both shapes on every draw, so onDraw allocates nothing.
     */
    private final RectF rectF = new RectF();
    /** Height used when the layout gives wrap_content, in dp. */
    protected int defaultHeightDp = 6;
    /**
     * Only setCurrentProgress writes this, so it stays within 0..1 and starts at 0 with nothing
     * filled.
     */
    private float fraction;

    public JinDuProgressBar(Context context) {
        this(context, null);
    }

    public JinDuProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JinDuProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFF0F0F0);
        progressPaint.setColor(0xFFFE5C48);
    }

    /**
     * Shows progress out of max, e.g. (35, 100) fills 35% of the width.
     */
    public void setCurrentProgress(float progress, int max) {
        // A max of 0 or less gives 0 instead of dividing by it; (150, 100) gives 1.5, clamped to
        // 1, and (-5, 100) gives 0.
        fraction = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Converts dp to pixels, rounding to nearest: 6dp at density 2.75 is 16.5 + 0.5, truncated
        // to 17.
        int height = (int) (defaultHeightDp * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, trackPaint);
        // At 0 the fill is skipped, so only the track shows.
        if (fraction > 0) {
            rectF.set(0, 0, getWidth() * fraction, getHeight());
            canvas.drawRoundRect(rectF, radius, radius, progressPaint);
        }
    }
}
