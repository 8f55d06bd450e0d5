package com.velriro.pumeido.inter;

/**
 * Follows a file download: the state (1 = done; the object is then the saved file: a Uri for a
 * public folder, a File for the app's own folder), the percent done, and the two byte counts.
 */
public interface OnFileDownListener {
    void onFileDownStatus(int type, Object object, int percent, long currentBytes, long countBytes);
}
