package com.velriro.baflibrary.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A Uri for a file that other apps may open: a content Uri of the app's FileProvider from Android 7
 * on, where file Uris are refused, and a file Uri before.
 */
public class FileProvider7 {

    private static FileProvider7 instance;

    public static FileProvider7 getInstance() {
        if (instance == null) {
            instance = new FileProvider7();
        }
        return instance;
    }

    public Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
