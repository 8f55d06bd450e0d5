/*
 * Wraps a file RequestBody typed multipart/form-data, and contentType and contentLength simply
 * delegate to it. writeTo places a counting ForwardingSink in front of OkHttp's sink. After each
 * chunk it passes, the sink gives the observer the running total and the file length. These calls
 * run on whichever thread OkHttp writes the body on, which is not necessarily the main thread.
 */
package com.velriro.baflibrary.networkpackge.customobserver.fileupobserver;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends a file and reports each chunk written to the upload's observer.
 */
public class UploadFileRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final FileUploadObserver<ResponseBody> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> fileUploadObserver) {
        this.requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once, before any writing. For a 1048576-byte file, the calls report
        // rising totals that end at 1048576.
        final long contentLength = contentLength();
        // A new ForwardingSink is built on every call, so if writeTo runs again, for example on a
        // retry, counting restarts from 0.
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is added only after super.write returns, so it counts only bytes the
                // underlying sink has accepted.
                bytesWritten += byteCount;
                if (fileUploadObserver != null) {
                    fileUploadObserver.onProgressChange(bytesWritten, contentLength);
                }
            }
        });
        requestBody.writeTo(bufferedSink);
        // Without flush, the last buffered chunk might never reach the counting sink, and the
        // final progress call, the one that reaches contentLength, would not happen.
        bufferedSink.flush();
    }
}
