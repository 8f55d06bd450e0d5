package com.velriro.pumeido.inter;

import android.net.Uri;

/**
 * Told when a picture has been saved to the photo album, with its Uri.
 */
public interface OnPictureToalbumListener {
    void onPictureToalbum(Uri uri);
}
