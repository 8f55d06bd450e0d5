package com.velriro.baflibrary.networkpackge.requestencapsulutil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart parts of file uploads.
 */
public class MultipartBodyUtils {

    private static MultipartBodyUtils instance;

    public static MultipartBodyUtils getInstance() {
        if (instance == null) {
            instance = new MultipartBodyUtils();
        }
        return instance;
    }

    public MultipartBody.Part createFileFormData(String name, File file, RequestBody body) {
        // The filename is only the last path segment, so /sdcard/x/a.jpg is sent as "a.jpg".
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public MultipartBody.Part toRequestBodyOfImages(String name, File file) {
        return createFileFormData(name, file, RequestBody.create(MediaType.parse("image/*"), file));
    }
}
