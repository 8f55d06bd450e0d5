package com.velriro.baflibrary.networkpackge.customobserver.fileupobserver;

import io.reactivex.observers.DefaultObserver;

/**
 * Observer of a file upload; UploadFileRequestBody tells it the bytes written so far.
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    public abstract void onProgressChange(long bytesWritten, long contentLength);
}
