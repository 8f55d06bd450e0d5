package com.velriro.pumeido.inter;

import java.io.File;

/**
 * Told when the app's update package has been downloaded.
 */
public interface OnAppDownFinishListener {
    void onAppDownFish(File file);
}
