/*
 * Static helpers that each start one HTTP call and report the outcome to caller-supplied listeners
 * instead of returning a value. The JSON methods share one pipeline: null maps become empty
 * HashMaps, the service comes from MAFApiManager, the Observable is composed with
 * ResponseTransformer.JsonHandleResult and then the SchedulerProvider schedulers, and a
 * BaseObserver forwards errors to doFailMethod, each String result to doSuccessMethod, and the
 * Disposable to the optional OnDisposablesListener. doSuccessMethod parses the status/msg/result
 * envelope and hands the pieces to OnRequestSuccessListener. File download and upload skip the
 * transformer and report through FileDownLoadObserver or FileUploadObserver.
 */
package com.velriro.baflibrary.networkpackge.apiservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.velriro.baflibrary.networkpackge.MAFApiManager;
import com.velriro.baflibrary.networkpackge.customobserver.BaseObserver;
import com.velriro.baflibrary.networkpackge.customobserver.filedownobserver.FileDownLoadObserver;
import com.velriro.baflibrary.networkpackge.customobserver.fileupobserver.FileUploadObserver;
import com.velriro.baflibrary.networkpackge.customobserver.fileupobserver.UploadFileRequestBody;
import com.velriro.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;
import com.velriro.baflibrary.networkpackge.schedulers.SchedulerProvider;
import com.velriro.baflibrary.networkpackge.transformer.ResponseTransformer;
import com.velriro.baflibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * class detail : 这是请求数据的最终部分，所有的参数都必须是请求的URl
 */

public class MAFMobileRequest {

    /**
     * 功能描述：需要返回Json 请求Get  HashMap
     *
     * @param url                     地址
     * @param params                  参数
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void getJsonMapUrlRequest(String url, Map<String, String> params,
                                            final OnRequestSuccessListener onRequestSuccessListener,
                                            final OnRequestFailListener onRequestFailListener,
                                            final OnDisposablesListener onDisposablesListener) {

        // Retrofit throws IllegalArgumentException for a null @QueryMap, so a null map is swapped
        // for an empty one; a non-null map is copied, since the request is built later on another
        // thread and the presenters go on changing the one map they reuse for their requests.
        Map<String, String> paramsData = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);

        // Nothing is sent until subscribe at the end of the chain; the transformer is applied
        // before the schedulers, so onNext only ever sees the String it produces.
        MAFApiManager.getInstence()
                .createBaseApi()
                .getJsonRequest(url, paramsData)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    // The code and message come from BaseObserver and are handed on unchanged;
                    // doFailMethod only drops them if the fail listener is null.
                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        // Both listeners are needed here because a result that cannot be parsed as
                        // JSON is reported through the fail listener, not the success listener.
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // The disposable listener is optional; without it the caller has no handle
                        // to cancel the running request.
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });

    }


    /**
     * 功能描述：需要返回json  Post @FieldHashMap
     *
     * @param url                     地址
     * @param params                  参数
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postJsonRequest(String url, Map<String, String> params,
                                       final OnRequestSuccessListener onRequestSuccessListener,
                                       final OnRequestFailListener onRequestFailListener,
                                       final OnDisposablesListener onDisposablesListener) {

        // Retrofit also rejects a null @FieldMap, hence the empty-map fallback; the copy keeps later
        // changes to the caller's map out of this request.
        Map<String, String> paramsData = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);
        // Two arguments of type String and Map select the @FormUrlEncoded overload, so the entries
        // are sent as form fields in the POST body.
        MAFApiManager.getInstence().createBaseApi().postJsonRequest(url, paramsData)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });

    }

    /**
     * 功能描述：需要返回json  Post 空值
     *
     * @param url                     地址
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postJsonRequest(String url,
                                       final OnRequestSuccessListener onRequestSuccessListener,
                                       final OnRequestFailListener onRequestFailListener,
                                       final OnDisposablesListener onDisposablesListener) {

        // URL-only overload: no map is involved, so there is nothing to replace when it is null.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postJsonRequest(url)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }


    /**
     * 功能描述：需要返回Json 多文件上传
     *
     * @param url                     地址
     * @param files                   上传集合
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postUploadImagesRequest(String url, List<MultipartBody.Part> files,
                                               final OnRequestSuccessListener onRequestSuccessListener,
                                               final OnRequestFailListener onRequestFailListener,
                                               final OnDisposablesListener onDisposablesListener) {

        // Unlike the maps elsewhere, the file list gets no null substitution here and goes to
        // Retrofit as given.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postUploadImagesRequest(url, files)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }

    /**
     * 功能描述：需要返回Json 多文件上传  带参数
     *
     * @param url                     地址
     * @param files                   上传集合
     * @param pathParameters          参数
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postUploadImagesRequest(String url, List<MultipartBody.Part> files,
                                               Map<String, String> pathParameters,
                                               final OnRequestSuccessListener onRequestSuccessListener,
                                               final OnRequestFailListener onRequestFailListener,
                                               final OnDisposablesListener onDisposablesListener) {

        // Only the query map is defaulted; files is passed through as received.
        Map<String, String> paramsData = pathParameters == null ? new HashMap<String, String>() : new HashMap<String, String>(pathParameters);

        // The parts form the multipart body while paramsData is appended as query parameters.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postUploadImagesRequest(url, files, paramsData)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }

    /**
     * 功能描述：需要返回Json  单文件上传  带参数
     *
     * @param url                     地址
     * @param file                    上传文件
     * @param pathParameters          参数
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postUploadImageRequest(String url, MultipartBody.Part file,
                                              Map<String, String> pathParameters,
                                              final OnRequestSuccessListener onRequestSuccessListener,
                                              final OnRequestFailListener onRequestFailListener,
                                              final OnDisposablesListener onDisposablesListener) {

        // Null query parameters become an empty map, so the single-part upload still gets a valid
        // @QueryMap.
        Map<String, String> paramsData = pathParameters == null ? new HashMap<String, String>() : new HashMap<String, String>(pathParameters);

        // Sends one multipart part plus the query parameters; the response goes through the same
        // transformer and listeners as the other JSON calls.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postUploadImageRequest(url, file, paramsData)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }

    /**
     * 功能描述：需要返回Json  单文件上传
     *
     * @param url                     地址
     * @param file                    上传文件
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postUploadImageRequest(String url, MultipartBody.Part file,
                                              final OnRequestSuccessListener onRequestSuccessListener,
                                              final OnRequestFailListener onRequestFailListener,
                                              final OnDisposablesListener onDisposablesListener) {

        // Single part with no extra parameters, so there are no maps to default.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postUploadImageRequest(url, file)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }

    /**
     * 功能描述：需要返回Json  多文件 文本 混合上传  带参数
     *
     * @param url                     地址
     * @param files                   上传文件集合
     * @param partParams              上传文本参数
     * @param pathParameters          参数
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postJsonImagesBodyTextsRequest(String url, List<MultipartBody.Part> files,
                                                      Map<String, RequestBody> partParams,
                                                      Map<String, String> pathParameters,
                                                      final OnRequestSuccessListener onRequestSuccessListener,
                                                      final OnRequestFailListener onRequestFailListener,
                                                      final OnDisposablesListener onDisposablesListener) {
        // Both maps get defaults because each goes to a map annotation on the service method, and
        // a null map would be rejected there.
        Map<String, String> paramsData = pathParameters == null ? new HashMap<String, String>() : new HashMap<String, String>(pathParameters);
        // Text parts default to an empty map, so a call with files alone still builds the request.
        Map<String, RequestBody> fileParamsData = partParams == null ? new HashMap<String, RequestBody>() : partParams;

        // The file parts and the RequestBody map make up the multipart body; paramsData is passed
        // as the fourth service argument.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postJsonImagesBodyTextsRequest(url, files, fileParamsData, paramsData)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }

    /**
     * 功能描述：文本多参数   Post
     *
     * @param url                     地址
     * @param partMap                 文本内容， partMap
     * @param pathParameters          参数
     * @param onRequestSuccessListener 正确返回监听
     * @param onRequestFailListener    失败返回监听
     * @param onDisposablesListener    RxJava 监听
     */
    public static void postJsonBodyTextsRequest(String url, Map<String, RequestBody> partMap,
                                                Map<String, String> pathParameters,
                                                final OnRequestSuccessListener onRequestSuccessListener,
                                                final OnRequestFailListener onRequestFailListener,
                                                final OnDisposablesListener onDisposablesListener) {
        // Same null handling as the mixed upload, but there are no file parts.
        Map<String, String> paramsData = pathParameters == null ? new HashMap<String, String>() : new HashMap<String, String>(pathParameters);
        // The RequestBody map supplies the text parts of the multipart body; an empty map leaves
        // only what Retrofit adds itself.
        Map<String, RequestBody> fileParamsData = partMap == null ? new HashMap<String, RequestBody>() : partMap;


        // Text parts go in the body and paramsData in the query string; the result is handled like
        // every other JSON call.
        MAFApiManager.getInstence()
                .createBaseApi()
                .postJsonBodyTextsRequest(url, fileParamsData, paramsData)
                .compose(ResponseTransformer.<String>JsonHandleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String result) {
                        doSuccessMethod(result, onRequestSuccessListener, onRequestFailListener);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(d);
                        }
                    }
                });
    }


    /**
     * 功能描述：   网络文件下载
     * @param url 地址
     * @param saveDestDir  文件保存地址
     * @param fileName 文件名称
     * @param fileDownLoadObserver 下载监听者
     */
    public static void downloadFile(String url, final String saveDestDir, final String fileName
            , final FileDownLoadObserver<File> fileDownLoadObserver) {

        // No service method is called here. The URL is moved onto a fresh thread from
        // Schedulers.newThread, where map runs the observer's own saveFile, so any blocking work
        // in it stays off the caller's thread. The resulting File, or any exception thrown by
        // saveFile, is then delivered on the Android main thread.
        Observable.just(url).observeOn(Schedulers.newThread()).map(new Function<String, File>() {
            @Override
            public File apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                // Whatever saveFile returns becomes the single onNext value; if it throws, map
                // sends the exception to the observer's onError instead.
                return fileDownLoadObserver.saveFile(s,saveDestDir,fileName);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * 功能描述：文件上传
     * @param url 地址
     * @param fileLable File label
     * @param file 文件
     * @param listener 上传监听者
     */
    public static void upLoadFile(String url, String fileLable, File file, FileUploadObserver<ResponseBody> listener){
        // The same listener object is handed to the request body here and used as the subscriber
        // below, so it is tied to both the body that is sent and the response.
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, listener);
        // Wraps the file in a multipart part whose form name is fileLable, using the wrapping body
        // built above.
        MultipartBody.Part part = MultipartBodyUtils.getInstance().createFileFormData(fileLable,file, uploadFileRequestBody);
        // No JsonHandleResult is applied, so the listener receives the raw ResponseBody; the call
        // runs on the io scheduler and callbacks arrive on the main thread.
        MAFApiManager.getInstence()
                .createBaseApi()
                .uploadFile(url, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * 功能描述：文件上传  带参数
     * @param url 地址
     * @param fileLable File label
     * @param file 文件
     * @param fieldParams 文本参数
     * @param listener 上传监听者
     */
    public static void upLoadFile(String url, String fileLable, File file, Map<String,String> fieldParams, FileUploadObserver<ResponseBody> listener){

        // Null fieldParams become an empty map, since a null map annotation argument is rejected
        // by Retrofit.
        Map<String, String> paramsData = fieldParams == null ? new HashMap<String, String>() : new HashMap<String, String>(fieldParams);
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, listener);
        MultipartBody.Part part = MultipartBodyUtils.getInstance().createFileFormData(fileLable,file, uploadFileRequestBody);
        MAFApiManager.getInstence()
                .createBaseApi()
                .uploadFile(url, part,paramsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * 功能描述：配合所有的功能请求网络数据错误监控  处理
     * @param code
     * @param msg
     * @param onRequestFailListener
     */
    public static void doFailMethod(int code, String msg, OnRequestFailListener onRequestFailListener) {
        // A null listener silently drops the failure. Any message that StringUtils.isEmpty treats
        // as empty is replaced by "", so the listener never receives null from this path.
        if (onRequestFailListener != null) {
            onRequestFailListener.onReqeustFail(code, StringUtils.isEmpty(msg) ? "" : msg);
        }
    }


    /**
     * 功能描述：配合所有请求网络数据成功 处理  规则 : 都将数据解析成一个独立的json串，然后根据是否包含result ，然后为result中的数据划分为类别，然后解析成不同的返回类型，如下：
     *          1，"" 空json 数据
     *          2，解析的json可能就是一个字段串，如： {"status":"success","result":"ok","msg":"上传成功"}
     *          2，解析的json可能是一个JsonObject  如： {"status":"success","result":{...},"msg":"上传成功"}
     *          2，解析的json可能是一个JsonArray  如：  {"status":"success","result":[{...},{...},...],"msg":"上传成功"}
     * @param json
     */
    public static void doSuccessMethod(String json, OnRequestSuccessListener onRequestSuccessListener
            , OnRequestFailListener onRequestFailListener) {
        //注意 catch 最外层，不要充满try catch 防止错误

        try {
            // With no success listener the JSON is not parsed at all, so even a malformed response
            // produces no failure callback.
            if (onRequestSuccessListener != null) {
                // A null response counts as success: status and msg are "" and the result passed
                // is null.
                if (json == null) {//处理成功空值json验证
                    onRequestSuccessListener.onRequestSuccess("","",json);
                } else {
                    // Malformed text makes the parser throw a JsonParseException subtype, which is
                    // caught below as a parse error. Valid JSON whose top level is an array or a
                    // primitive makes getAsJsonObject throw IllegalStateException instead, which
                    // the generic catch reports through the fail listener.
                    JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();  //转成jsonobject
                    // status must exist: if it is missing, get returns null and the
                    // NullPointerException falls to the generic catch, which reports it through
                    // the fail listener.
                    String status = jsonObject.get("status").getAsString();//取出状态码
                    String msg = "";//取出提示
                    // msg stays "" when the key is absent or holds JSON null, so listeners never
                    // see a null message from a parsed response.
                    if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()) {
                        msg = jsonObject.get("msg").getAsString();
                    }
                    // has is true even for "result": null, which then arrives as a JsonNull
                    // through the non-object branch.
                    if (jsonObject.has("result")) {//包含result
                        JsonElement jsonElement = jsonObject.get("result");

                        // The array check comes first; every remaining element is either an object
                        // or something else, which the next test separates.
                        if (!jsonElement.isJsonArray()) {//不是jsonarray(下步判断是jsonobject 还是string)
                            if (jsonElement.isJsonObject()) {//是jsonObject
                                // For {"status":"success","result":{"id":1}} the listener gets the
                                // inner object {"id":1}, not the whole envelope.
                                JsonObject jsonObjectSub = jsonObject.getAsJsonObject("result");
                                onRequestSuccessListener.onRequestSuccess(status, msg, jsonObjectSub);
                            } else {//其他类型，不确定
                                // Primitives and JSON null end up here unchanged: for
                                // "result":"ok" the listener receives a JsonPrimitive, not a Java
                                // String, so callers must convert it themselves.
                                onRequestSuccessListener.onRequestSuccess(status, msg, jsonElement);//这里不确定是string 的json数据
                            }
                        } else {//jsonArray
                            // For "result":[{...},{...}] the listener receives the JsonArray with
                            // both elements.
                            JsonArray jsonArray = jsonObject.getAsJsonArray("result");
                            onRequestSuccessListener.onRequestSuccess(status, msg, jsonArray);
                        }
                    } else {//不包含 result
                        // Without a result key the whole parsed envelope, including status and
                        // msg, is passed as the result.
                        onRequestSuccessListener.onRequestSuccess(status, msg, jsonObject);
                    }
                }
            }
        }catch (JsonParseException e){// 解析错误
                // The try also wraps the success listener's own code, so a JsonParseException
                // thrown inside onRequestSuccess is reported here as code -1 as well.
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(-1,"解析错误");
                }
        }catch (Exception e){
            // Any other exception, including ones thrown by the success listener, is printed and
            // reported through the fail listener.
            e.printStackTrace();
            if (onRequestFailListener != null) {
                onRequestFailListener.onReqeustFail(-1,"解析错误");
            }
        }
    }


}
