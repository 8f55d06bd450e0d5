/*
 * Reads the running app's own version name and version code from the package manager, through one
 * lazily created shared instance. Both getters look up package info for the context's own package
 * and return a fixed default when that lookup throws.
 */
package com.velriro.baflibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public class AppVersionUtil {
    public static AppVersionUtil appVersionUtil;

    /**
     * Creates the instance on the first call, checking null again inside the class lock so two
     * threads that both pass the outer check still build just one object.
     */
    public static AppVersionUtil getInstance() {
        if (appVersionUtil == null) {
            synchronized (AppVersionUtil.class) {
                if (appVersionUtil == null) {
                    appVersionUtil = new AppVersionUtil();
                }
            }
        }
        return appVersionUtil;
    }
    public String getVersionName(Context context) {
        // Stays "" if the lookup throws, so a failure gives an empty string, not an exception.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            Log.i("AppVersionUtil","versionName"+versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
    private String getAppInfo(Context context) {
        try {
            String pkName = context.getPackageName();/** 包名 */
            return pkName;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取版本号
     */
    public int getVersionCode(Context context) {
        // Falls back to 1 when the package lookup throws.
        int versionCode = 1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
            Log.e("AppVersionUtil","versionCode"+versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
