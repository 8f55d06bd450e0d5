package com.velriro.pumeido.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Asks Android for the runtime permissions the app needs and tells whether all were granted.
 */
public class PermissonsUtil {

    /**
     * Camera (scanning, photos) and storage (pictures picked, saved and downloaded).
     */
    public String[] getAppNedPermissonsArray() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * Asks for the permissions not yet granted; onSuccess when all are granted, else onFail.
     */
    public void requestPermisson(FragmentActivity activity, String[] permissions, final OnPermissonsListener listener) {
        new RxPermissions(activity).request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (listener == null) return;
                if (granted) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public interface OnPermissonsListener {
        void onSuccess();

        void onFail();
    }
}
