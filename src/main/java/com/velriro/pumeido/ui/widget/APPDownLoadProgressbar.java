/*
 * Turns a count of downloaded bytes into a percentage for the progress bar it extends.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress bar of the app-update download, fed with bytes done and total bytes.
 */
public class APPDownLoadProgressbar extends JinDuProgressBar {

    public APPDownLoadProgressbar(Context context) {
        super(context);
    }

    public APPDownLoadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APPDownLoadProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentValue(long current, long max) {
        // Computed in double to avoid long overflow and integer division; for example 512 of 2048
        // bytes gives 25.0 of 100, and a max of zero or less shows 0.
        setCurrentProgress(max <= 0 ? 0 : (float) ((double) current * 100 / max), 100);
    }
}
