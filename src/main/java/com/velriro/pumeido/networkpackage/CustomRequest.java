/*
 * Sends POST requests to arbitrary URLs through the base service of MAFApiManager and routes the
 * outcome to the caller's listeners. Each method normalizes its query map, calls the service, and
 * turns the raw ResponseBody into a String with ResponseTransformer. It then applies the
 * provider's schedulers and subscribes a BaseObserver. That observer forwards the Disposable so
 * the caller can cancel. It hands errors, with their code and message, to
 * MAFMobileRequest.doFailMethod, and hands each response string, with both listeners, to
 * doSuccessMethod.
 */
package com.velriro.pumeido.networkpackage;

import com.velriro.baflibrary.model.ExtraGoods;
import com.velriro.baflibrary.networkpackge.MAFApiManager;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.networkpackge.customobserver.BaseObserver;
import com.velriro.baflibrary.networkpackge.schedulers.SchedulerProvider;
import com.velriro.baflibrary.networkpackge.transformer.ResponseTransformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe : 任何请求的数据访问
 */

public class CustomRequest {

    /**
     * Lazily created shared instance; getInstance builds it under the class lock only while it is
     * still null.
     */
    public static CustomRequest customRequest;

    public static CustomRequest getInstance(){
        if(customRequest == null){
            // Checked again inside the lock, so two threads that both saw null create only one
            // instance.
            synchronized (CustomRequest.class){
                if(customRequest == null){
                    customRequest = new CustomRequest();
                }
            }
        }
        return customRequest;
    }

    /**
     * Post Json Request 任何请求
     * @param urlStr
     * @param jsonBody
     * @param paramsMap
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     * @param onDisposablesListener
     */
    public void postJsonRequest(String urlStr, Map<String, List<ExtraGoods>> jsonBody,
                                Map<String, String> paramsMap,
                                OnRequestSuccessListener onRequestSuccessListener,
                                OnRequestFailListener onRequestFailListener,
                                OnDisposablesListener onDisposablesListener) {
        // An absent query map becomes an empty one, because Retrofit rejects a null @QueryMap
        // argument; a given one is copied, since the request is built later from it.
        paramsMap = null == paramsMap ? new HashMap<String, String>() : new HashMap<String, String>(paramsMap);
        // jsonBody is sent as the request body, serialized by the client's converter, and
        // paramsMap becomes the query parameters on urlStr.
        MAFApiManager.getInstence().createBaseApi()
                .postJsonRequest(urlStr, paramsMap, jsonBody)
                .compose(ResponseTransformer.JsonHandleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<String>() {
                    // Forwarded only when a listener was given; without one, the caller gets no
                    // handle to cancel the request.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (null != onDisposablesListener) {
                            onDisposablesListener.onDisposable(disposable);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Code and message are passed on unchanged, together with the caller's
                        // failure listener.
                        MAFMobileRequest.doFailMethod(code, message, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String responseBody) {
                        // doSuccessMethod receives the failure listener as well, so it can report
                        // through either one for this response string.
                        MAFMobileRequest.doSuccessMethod(responseBody, onRequestSuccessListener, onRequestFailListener);
                    }
                });
    }

    /**
     * Post Json Request 任何请求
     * @param urlStr
     * @param postBodyMap
     * @param jsonBodyMap
     * @param onRequestSuccessListener
     * @param onRequestFailListener
     * @param onDisposablesListener
     */
    public void postArryStringRequest(String urlStr, Map<String, List<String>> postBodyMap,
                                      Map<String, String> jsonBodyMap,
                                      OnRequestSuccessListener onRequestSuccessListener,
                                      OnRequestFailListener onRequestFailListener,
                                      OnDisposablesListener onDisposablesListener) {
        // A null map becomes an empty one, and a given one is copied. This map goes to the
        // service's query parameter, while postBodyMap is the request body.
        jsonBodyMap = null == jsonBodyMap ? new HashMap<String, String>() : new HashMap<String, String>(jsonBodyMap);
        // The chain is the same as in postJsonRequest; only the body type differs, being lists of
        // strings rather than lists of ExtraGoods.
        MAFApiManager.getInstence().createBaseApi()
                .postArryStringRequest(urlStr, jsonBodyMap, postBodyMap)
                .compose(ResponseTransformer.JsonHandleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        // As above, the Disposable reaches the caller only when a listener is
                        // given.
                        if (null != onDisposablesListener) {
                            onDisposablesListener.onDisposable(disposable);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors go to the shared failure handler with the caller's listener.
                        MAFMobileRequest.doFailMethod(code, message, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String responseBody) {
                        // Both listeners go along with the response string, as in postJsonRequest.
                        MAFMobileRequest.doSuccessMethod(responseBody, onRequestSuccessListener, onRequestFailListener);
                    }
                });
    }
}
