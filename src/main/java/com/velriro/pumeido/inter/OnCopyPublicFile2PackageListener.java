package com.velriro.pumeido.inter;

/**
 * Told when files from public storage have been copied into the app's own folders; the object
 * is the copied File, or a List of Files when several were copied.
 */
public interface OnCopyPublicFile2PackageListener {
    void onCopyPublicFile2Package(Object object);
}
