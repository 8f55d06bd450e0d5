/*
 * Observer base for file downloads: each emitted value goes to onDownLoadSuccess, errors go to
 * onDownLoadFail, and the stored subscription is disposed on error or completion. saveFile is a
 * blocking helper that streams a URL into a file and reports progress through onProgress on the
 * calling thread.
 */
package com.velriro.baflibrary.networkpackge.customobserver.filedownobserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class FileDownLoadObserver<T> implements Observer<T> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) { disposable=d; }

    @Override
    public void onNext(T value) {
        onDownLoadSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
        if (disposable!=null){
            disposable.dispose();
        }
    }
    @Override
    public void onComplete() {
        if (disposable!=null){
            disposable.dispose();
        }
    }
    public abstract void onDownLoadSuccess(T value);
    public abstract void onDownLoadFail(Throwable e);
    public abstract void onProgress(int progress, long current, long total);

    /**
     * getInputStream throws IOException when the connection fails or the server answers with an
     * error status. The target directory must already exist, or FileOutputStream cannot open the
     * file.
     */
    public File saveFile(String fileurl, String path, String fileName) throws IOException {
        URL url = new URL(fileurl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(30 * 1000);
        InputStream inPutStream = conn.getInputStream();
        File file = new File(path, fileName);
        FileOutputStream os;
        try {
            os = new FileOutputStream(file);
        } catch (IOException e) {
            inPutStream.close();
            conn.disconnect();
            throw e;
        }
        BufferedInputStream input = new BufferedInputStream(inPutStream);
        // Content length is -1 when the server sends none; percent is then reported as 0.
        int total = conn.getContentLength();
        try {
            byte data[] = new byte[1024];
            int count = 0;
            int len;
            while ((len = (input.read(data))) != -1) {
                os.write(data, 0, len);
                count += len;
                // 100L widens the product to long so that large downloads do not overflow int; for
                // example, 1024 of 2048 bytes gives 102400 / 2048 = 50.
                onProgress(total > 0 ? (int) (count * 100L / total) : 0, count, total);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            os.close();
            input.close();
            inPutStream.close();
            conn.disconnect();
        }
        return file;
    }
}
