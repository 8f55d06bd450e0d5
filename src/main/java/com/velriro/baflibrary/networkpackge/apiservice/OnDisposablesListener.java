/*
 * Callback that receives a started request's Disposable, letting callers cancel it.
 */
package com.velriro.baflibrary.networkpackge.apiservice;

import io.reactivex.disposables.Disposable;

public interface OnDisposablesListener {
    void onDisposable(Disposable d);
}
