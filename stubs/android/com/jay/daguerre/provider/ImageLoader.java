/*
 * Stand-in for Daguerre (com.jay.daguerre), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.jay.daguerre.provider;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads images for a picker screen: grid thumbnails, the full preview and album covers.
 */
public interface ImageLoader {
    void loadImage(Context context, ImageView resultView, String resultPath, boolean showGif, boolean beautyFaceLoad);

    void loadPreviewImage(Context context, ImageView resultView, String resultPath, boolean showGif, boolean beautyFaceLoad);

    void loadAlbumImage(Context context, ImageView resultView, String resultPath);
}
