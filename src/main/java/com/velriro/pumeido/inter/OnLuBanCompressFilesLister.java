package com.velriro.pumeido.inter;

import java.io.File;
import java.util.List;

/**
 * Told when a set of images has been compressed, with the compressed files.
 */
public interface OnLuBanCompressFilesLister {
    void onLuBanCompressFiles(List<File> files);
}
