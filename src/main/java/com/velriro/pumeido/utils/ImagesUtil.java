package com.velriro.pumeido.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.velriro.pumeido.inter.OnLuBanCompressFilesLister;
import com.velriro.pumeido.inter.OnPictureToalbumListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures: a view drawn into a bitmap, bitmaps made smaller, pictures saved to the phone's album,
 * picture files compressed, and the file path behind a picture Uri.
 */
public class ImagesUtil {

    /**
     * A compressed bitmap is re-encoded until its JPEG is at most this many bytes.
     */
    private static final int COMPRESS_MAX_BYTES = 100 * 1024;

    private static ImagesUtil imagesUtil;

    public static ImagesUtil getInstance() {
        if (imagesUtil == null) {
            synchronized (ImagesUtil.class) {
                if (imagesUtil == null) {
                    imagesUtil = new ImagesUtil();
                }
            }
        }
        return imagesUtil;
    }

    /**
     * The view as it is drawn on screen. A view not laid out yet is measured at its natural size
     * first. Null for a view of no size.
     */
    public Bitmap getBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The bitmap re-encoded as a JPEG, lowering the quality until it takes at most 100 KB (or the
     * quality reaches 10), and decoded again.
     */
    public Bitmap compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > COMPRESS_MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Saves the bitmap as a JPEG in the album (the public Pictures folder) and tells the listener
     * its Uri, on the main thread. Nothing is told when it could not be saved.
     */
    @SuppressLint("CheckResult")
    public void addPictureToAlbum(final Context context, final Bitmap bitmap, final OnPictureToalbumListener listener) {
        if (bitmap == null) {
            return;
        }
        Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(new Function<Bitmap, Uri>() {
                    @Override
                    public Uri apply(Bitmap b) throws IOException {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        return saveToPublicDir(context, Environment.DIRECTORY_PICTURES,
                                "IMG_" + System.currentTimeMillis() + ".jpg", new ByteArrayInputStream(out.toByteArray()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) {
                        if (listener != null) {
                            listener.onPictureToalbum(uri);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Writes the stream as a file of the public folder envDir (e.g. Environment.DIRECTORY_PICTURES)
     * and returns its Uri: a MediaStore Uri from Android 10 on, a file Uri before (the file is then
     * handed to the media scanner). Blocking: call it off the main thread.
     */
    Uri saveToPublicDir(Context context, String envDir, String fileName, InputStream in) throws IOException {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeOf(fileName));
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, envDir);
                Uri collection = Environment.DIRECTORY_PICTURES.equals(envDir) || Environment.DIRECTORY_DCIM.equals(envDir)
                        ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                Uri uri = resolver.insert(collection, values);
                if (uri == null) {
                    throw new IOException("MediaStore refused " + fileName);
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
                return uri;
            }
            File dir = Environment.getExternalStoragePublicDirectory(envDir);
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            return Uri.fromFile(file);
        } finally {
            in.close();
        }
    }

    private static String mimeTypeOf(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output stream");
        }
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Compresses each picture file (MLUtils.compressImage) off the main thread and hands the
     * compressed files, in the same order, to the listener on the main thread.
     */
    @SuppressLint("CheckResult")
    public void compressImages(List<String> paths, final OnLuBanCompressFilesLister listener) {
        Observable.just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) {
                        List<File> files = new ArrayList<>();
                        for (String path : list) {
                            files.add(MLUtils.getInstance().compressImage(new File(path)));
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        if (listener != null) {
                            listener.onLuBanCompressFiles(files);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The file path behind a picture Uri: the path of a file Uri, or the MediaStore data column of
     * a content Uri; null when there is none.
     */
    public String getImagePathFromImageUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
