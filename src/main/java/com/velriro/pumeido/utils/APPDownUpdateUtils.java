/*
 * The class hands out one shared instance; callers may set a finish listener on it, then call
 * downAPKFileFromService with the package url. The download goes through HttpDownFileUtils with
 * isCache and isSDCard both true, which picks FileSDCardUtil.getDiskCacheDir for DownAppDirs. The
 * downloading flag is set before a download starts and cleared by its first status that is not a
 * loading one, so a new download can start after success or failure alike.
 */
package com.velriro.pumeido.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velriro.baflibrary.utils.FileProvider7;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.inter.OnAppDownFinishListener;
import com.velriro.pumeido.inter.OnFileDownListener;

import java.io.File;

/**
 * Downloads the app's update package into FileSDCardUtil's download folder
 * (saveDownAppToSDCacheDir). When done it hands the file to the OnAppDownFinishListener, or, when
 * none is set, asks Android to install it. One download runs at a time: a call while one runs is
 * ignored.
 */
public class APPDownUpdateUtils {

    private static final String TAG = APPDownUpdateUtils.class.getSimpleName();

    public static APPDownUpdateUtils appDownUtils;

    private OnAppDownFinishListener onAppDownFinishListener;
    /**
     * Set under the method's lock but cleared in the download callback outside it; volatile makes
     * that change visible to the next call.
     */
    private volatile boolean downloading;
    private int lastPercent = -1;

    public static APPDownUpdateUtils getInstance() {
        if (appDownUtils == null) {
            synchronized (APPDownUpdateUtils.class) {
                if (appDownUtils == null) {
                    appDownUtils = new APPDownUpdateUtils();
                }
            }
        }
        return appDownUtils;
    }

    public void setOnAppDownFinishListener(OnAppDownFinishListener onAppDownFinishListener) {
        this.onAppDownFinishListener = onAppDownFinishListener;
    }

    public synchronized void downAPKFileFromService(String url) {
        if (downloading) {
            return;
        }
        downloading = true;
        // Reset so the first progress report of a new download is logged even when its percent
        // equals the last one seen.
        lastPercent = -1;
        HttpDownFileUtils.getInstance().downFileFromServiceToLocalDir(BaseApplication.getInstance(), url,
                FileSDCardUtil.DownAppDirs, true, true, new OnFileDownListener() {
                    @Override
                    public void onFileDownStatus(int type, Object object, int percent, long currentBytes, long countBytes) {
                        if (type == HttpDownFileUtils.STATE_LOADING) {
                            // Logs each percent once: several reports at 42% give a single log
                            // line.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                Log.i(TAG, "app download " + percent + "% (" + currentBytes + "/" + countBytes + ")");
                            }
                            return;
                        }
                        // Both done and failed end the download here, before the file is handed
                        // on.
                        downloading = false;
                        if (type == HttpDownFileUtils.STATE_DONE) {
                            File file = (File) object;
                            if (onAppDownFinishListener != null) {
                                onAppDownFinishListener.onAppDownFish(file);
                            } else {
                                installApk(BaseApplication.getInstance(), file);
                            }
                        } else {
                            Log.e(TAG, "app download failed: " + object);
                        }
                    }
                });
    }

    /**
     * Opens Android's installer on the package, through the app's FileProvider.
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because an application context starts the activity; the read grant
        // lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider7.getInstance().getUriForFile(context, file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
