package com.velriro.pumeido.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.customobserver.filedownobserver.FileDownLoadObserver;
import com.velriro.pumeido.inter.OnFileDownListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Downloads files from the server and tells an OnFileDownListener, always on the main thread:
 * state 0 while loading (with the percent and the byte counts), 1 when done (with the saved file),
 * 2 when it failed (with the Throwable).
 */
public class HttpDownFileUtils {

    public static final int STATE_LOADING = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_FAIL = 2;

    private static HttpDownFileUtils httpDownFileUtils;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpDownFileUtils getInstance() {
        if (httpDownFileUtils == null) {
            synchronized (HttpDownFileUtils.class) {
                if (httpDownFileUtils == null) {
                    httpDownFileUtils = new HttpDownFileUtils();
                }
            }
        }
        return httpDownFileUtils;
    }

    /**
     * Downloads into the public folder envDir (e.g. Environment.DIRECTORY_PICTURES), where the
     * album and other apps see it; when done the listener gets its Uri. The download goes through
     * the app's cache first and is removed from there once copied.
     */
    public void downFileFromServiceToPublicDir(String url, final Context context, final String envDir, final OnFileDownListener listener) {
        final Context appContext = context.getApplicationContext();
        String tempDir = FileSDCardUtil.getInstance().getDiskCacheDir(appContext, FileSDCardUtil.OtherCacheDir);
        download(url, tempDir, listener, new Saver() {
            @Override
            public Object save(File file) throws IOException {
                try {
                    return ImagesUtil.getInstance().saveToPublicDir(appContext, envDir, file.getName(), new FileInputStream(file));
                } finally {
                    file.delete();
                }
            }
        });
    }

    /**
     * Downloads into the app's own folder envDir under the file name of the url; when done the
     * listener gets the File. isCache picks the cache root over the files root, isSDCard the
     * external storage (when there is one) over the internal: true, true gives the folder of
     * FileSDCardUtil.getDiskCacheDir(context, envDir).
     */
    public void downFileFromServiceToLocalDir(Context context, String url, String envDir, boolean isCache, boolean isSDCard,
                                              OnFileDownListener listener) {
        FileSDCardUtil util = FileSDCardUtil.getInstance();
        String dir;
        if (isCache) {
            dir = isSDCard ? util.getDiskCacheDir(context, envDir) : util.getPrivateCacheDiskFileDir(context, envDir);
        } else {
            dir = isSDCard ? util.getDiskFileDir(context, envDir) : util.getPrivateDiskFileDir(context, envDir);
        }
        download(url, dir, listener, null);
    }

    /**
     * What becomes of a downloaded file before the listener is told; runs off the main thread.
     */
    private interface Saver {
        Object save(File file) throws IOException;
    }

    private void download(String url, String dir, final OnFileDownListener listener, final Saver saver) {
        MAFMobileRequest.downloadFile(url, dir, fileNameOf(url), new FileDownLoadObserver<File>() {
            private Object result;
            private long size;

            @Override
            public File saveFile(String fileurl, String path, String fileName) throws IOException {
                File file = super.saveFile(fileurl, path, fileName);
                size = file.length();
                result = saver == null ? file : saver.save(file);
                return file;
            }

            @Override
            public void onDownLoadSuccess(File value) {
                if (listener != null) {
                    listener.onFileDownStatus(STATE_DONE, result, 100, size, size);
                }
            }

            @Override
            public void onDownLoadFail(Throwable e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFileDownStatus(STATE_FAIL, e, 0, 0, 0);
                }
            }

            @Override
            public void onProgress(final int progress, final long current, final long total) {
                if (listener == null) return;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFileDownStatus(STATE_LOADING, null, progress, current, total);
                    }
                });
            }
        });
    }

    /**
     * The last part of the url's path, e.g. "pic.jpg" for ".../a/pic.jpg?x=1"; a time-based name
     * when the path ends in "/".
     */
    static String fileNameOf(String url) {
        String path = Uri.parse(url).getPath();
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "down_" + System.currentTimeMillis() : name;
    }
}
