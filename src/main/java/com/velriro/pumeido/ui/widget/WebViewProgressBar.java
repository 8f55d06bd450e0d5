package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.graphics.Color;

/**
 * Thin page-load progress line shown at the top of a web view; progress runs from 0 to 100.
 */
public class WebViewProgressBar extends JinDuProgressBar {

    public WebViewProgressBar(Context context) {
        super(context);
        defaultHeightDp = 3;
        trackPaint.setColor(Color.TRANSPARENT);
    }

    public void setProgress(int progress) {
        setCurrentProgress(progress, 100);
    }
}
