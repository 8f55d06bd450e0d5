/*
 * Stand-in for Daguerre (com.jay.daguerre), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.jay.daguerre;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.jay.daguerre.provider.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Image picker: opens the system's image picker for a fragment and turns the picked images of
 * the result Intent into file paths. The system picker draws its own screen, so the theme, the
 * column count and the ImageLoader given here have no effect.
 */
public final class Daguerre {
    private static final String TAG = "Daguerre";
    /** Application context and limit of the last launch, for {@link #obtainResultSet(Intent)}. */
    private static Context appContext;
    private static int lastMaxSelectable = 1;

    private final Fragment fragment;
    private int maxSelectable = 1;
    private String[] mimeTypes = {"image/*"};

    private Daguerre(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Daguerre with(Fragment fragment) {
        return new Daguerre(fragment);
    }

    public Daguerre theme(int theme) {
        return this;
    }

    public Daguerre spanCount(int spanCount) {
        return this;
    }

    /**
     * The most images handed back; more than one lets the picker select several.
     */
    public Daguerre maxSelectable(int maxSelectable) {
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    /**
     * The image types offered by the picker (kind is not needed by the system picker).
     */
    public Daguerre mimeType(int kind, String... mimeTypes) {
        if (mimeTypes != null && mimeTypes.length > 0) {
            this.mimeTypes = mimeTypes;
        }
        return this;
    }

    public Daguerre setImageLoader(ImageLoader imageLoader) {
        return this;
    }

    /**
     * Opens the picker; the fragment's onActivityResult gets requestCode and the picked images.
     */
    public void launch(int requestCode) {
        Context context = fragment.requireContext();
        appContext = context.getApplicationContext();
        lastMaxSelectable = maxSelectable;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "image/*");
        if (mimeTypes.length > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no image picker on this device", e);
        }
    }

    /**
     * The file paths of the images picked (at most the launch's maxSelectable), in picking order.
     * Content that is not a readable file is copied into the app's cache first.
     */
    public static ArrayList<String> obtainResultSet(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (paths.size() >= lastMaxSelectable) {
                break;
            }
            String path = toPath(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no file path for " + uri, e);
        }
        File dir = new File(appContext.getCacheDir(), "daguerre");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "could not copy " + uri, e);
            return null;
        }
    }
}
