/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves.
 * Written from the app's calls; only the members the app uses. Sharing to other apps is an
 * outside service: this build does not share.
 */
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Holds the application context once a share class has seen one.
 */
public class ContextUtil {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        if (context != null) {
            ContextUtil.context = context.getApplicationContext();
        }
    }
}
