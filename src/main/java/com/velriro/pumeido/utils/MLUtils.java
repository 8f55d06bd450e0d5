package com.velriro.pumeido.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Process;

import com.velriro.pumeido.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers: the current process name, image compression, size texts, small bitmaps and the
 * clipboard.
 */
public class MLUtils {

    /**
     * Longest side of a compressed picture, and the JPEG quality it is saved with.
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    private static MLUtils mlUtils;

    public static MLUtils getInstance() {
        if (mlUtils == null) {
            synchronized (MLUtils.class) {
                if (mlUtils == null) {
                    mlUtils = new MLUtils();
                }
            }
        }
        return mlUtils;
    }

    /**
     * The name of the process this code runs in; "" when it cannot be told.
     */
    public String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            return name == null ? "" : name;
        }
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    /**
     * Saves the picture again as a JPEG of at most 1280 px on its longer side, in the pictures
     * cache folder, and returns the new file. A file that does not decode is returned as it is.
     */
    public File compressImage(File file) {
        Bitmap bitmap = decodeSampled(file.getAbsolutePath(), COMPRESS_MAX_SIDE, COMPRESS_MAX_SIDE);
        if (bitmap == null) {
            return file;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > COMPRESS_MAX_SIDE) {
            float scale = (float) COMPRESS_MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File result = new File(FileSDCardUtil.getInstance().getDiskImagePicCacheDir(),
                "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(result)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * A byte count as text: bytes below 1 KB ("0.0B", "512.0B"), otherwise KB, MB, GB or TB with
     * two decimals ("1.50KB").
     */
    public String getFormatSize(double size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value = value / 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * The picture at the path decoded at about 480 x 800, or null when it does not decode.
     */
    public Bitmap getSmallBitmap(String filePath) {
        return decodeSampled(filePath, 480, 800);
    }

    private Bitmap decodeSampled(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Puts the text on the clipboard.
     */
    public void copyValueToclipboard(Activity activity, String value) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, value));
        }
    }
}
