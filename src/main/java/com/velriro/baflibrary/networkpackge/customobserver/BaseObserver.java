/*
 * RxJava observer base that turns a ServerException or ResponeThrowable into a call to the
 * abstract onError(int, String) with its code and message, and disposes the stored subscription
 * when the stream errors or completes. onSubscribe keeps the Disposable and also hands it to
 * onDisposable so subclasses can track it; onNext is left to subclasses.
 */
package com.velriro.baflibrary.networkpackge.customobserver;

import com.velriro.baflibrary.networkpackge.exceptonhandle.ExceptionHandle;
import com.velriro.baflibrary.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private Disposable disposable;
    @Override
    public void onError(Throwable e) {
        String msg="";
        if(e instanceof ExceptionHandle.ServerException){
            ExceptionHandle.ServerException code= (ExceptionHandle.ServerException) e;
            if(!StringUtils.isEmpty(code.message)){
                msg=code.message;
            }
            onError(code.code,msg);
        }else if(e instanceof ExceptionHandle.ResponeThrowable){
            ExceptionHandle.ResponeThrowable code=(ExceptionHandle.ResponeThrowable) e;
            if(!StringUtils.isEmpty(code.message)){
                msg=code.message;
            }
            onError(code.code,msg);
        }

        // The null check covers an error that arrives before onSubscribe has stored a Disposable.
        if(null!=disposable&&!disposable.isDisposed()){
            disposable.dispose();
        }

    }
    @Override
    public void onSubscribe(Disposable d) {
        disposable=d;
        onDisposable(disposable);
    }
    @Override
    public void onComplete() {
        if(null!=disposable&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }
    public abstract void onDisposable(Disposable d);
    public abstract void onError(int error,String msg);
}
