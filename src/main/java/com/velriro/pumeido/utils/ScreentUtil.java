package com.velriro.pumeido.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes and the heights of the system bars, in pixels.
 */
public class ScreentUtil {

    private static ScreentUtil screentUtil;

    public static ScreentUtil getInstance() {
        if (screentUtil == null) {
            synchronized (ScreentUtil.class) {
                if (screentUtil == null) {
                    screentUtil = new ScreentUtil();
                }
            }
        }
        return screentUtil;
    }

    /**
     * A system dimen by name; 0 when the system has none.
     */
    private int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public int getStatusBarHeight(Activity activity) {
        return getSystemDimen(activity, "status_bar_height");
    }

    public int getStatusHeight(Activity activity) {
        return getStatusBarHeight(activity);
    }

    /**
     * The system's navigation bar height, whether or not the bar is shown.
     */
    public int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * The height of the virtual keys bar actually shown: the real screen height less the height
     * given to apps.
     */
    public int getVirtualBarHeight(Context context) {
        Display display = getDisplay(context);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return Math.max(0, getRealHeight(context) - metrics.heightPixels);
    }

    /**
     * The full screen height, system bars included.
     */
    public int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay(context).getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The theme's action bar size; 0 when the theme sets none.
     */
    public int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    private Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
