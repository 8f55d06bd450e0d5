/*
 * Declares the Retrofit endpoints that MAFMobileRequest calls through
 * MAFApiManager.getInstence().createBaseApi(). Every method takes a full @Url, so one interface
 * serves any address, and every method returns an Observable of the raw ResponseBody, leaving
 * status checks and JSON parsing to the caller. The overloads differ only in how extra data
 * travels: query-string maps, url-encoded form fields, a JSON body of lists, multipart file and
 * text parts, or a streamed download. Callers choose the overload by argument count and type, so
 * two methods with the same name can send very different requests.
 */
package com.velriro.baflibrary.networkpackge.apiservice;

import com.velriro.baflibrary.model.ExtraGoods;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * With the RxJava call adapter, each method only builds a cold Observable; no request goes out
 * until something subscribes, and each subscription sends its own request.
 */
public interface MAFApiService {
    /**
     * Entries of the map are appended to the URL as query parameters, despite the parameter name;
     * an empty map sends the URL unchanged.
     */
    @GET
    Observable<ResponseBody> getJsonRequest(@Url String url, @QueryMap Map<String, String> pathParameters);

    /**
     * Overload with only a URL, so the POST carries no parameters of its own; MAFMobileRequest's
     * three-argument postJsonRequest uses it.
     */
    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url);

    /**
     * The map goes into the query string while the second map is serialized as the request body by
     * whatever converter the Retrofit instance was built with, so ExtraGoods must be serializable
     * by it.
     */
    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url, @QueryMap Map<String, String> pathParameters, @Body Map<String, List<ExtraGoods>> pathParameters2);

    /**
     * Same shape as the ExtraGoods overload, but the body map holds lists of plain strings.
     */
    @POST
    Observable<ResponseBody> postArryStringRequest(@Url String url, @QueryMap Map<String, String> pathParameters, @Body Map<String, List<String>> pathParameters2);

    /**
     * 文件上传
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url @NonNull String url, @Part MultipartBody.Part file);

    /**
     * 文件上传
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url @NonNull String url, @Part MultipartBody.Part file, @QueryMap Map<String, String> pathParameters);

    /**
     * post表单提交
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url, @FieldMap Map<String, String> pathParameters);

    /**
     * 单文件上传接口
     *
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImageRequest(@Url String url, @Part MultipartBody.Part file);


    /**
     * 单文件上传接口  带参数
     * @param file
     * @param pathParameters
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImageRequest(@Url String url, @Part MultipartBody.Part file, @QueryMap Map<String, String> pathParameters);

    /**
     * 多图上传接口
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImagesRequest(@Url String url, @Part List<MultipartBody.Part> file);


    /**
     * 多图上传接口 带参数
     * @param file
     * @param pathParameters
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImagesRequest(@Url String url, @Part List<MultipartBody.Part> file, @QueryMap Map<String, String> pathParameters);

    /**
     * 图片 文本 混合上传接口
     * @param file
     * @param fieldParams
     * @param partParams
     * @return
     */

    @Multipart
    @POST
    Observable<ResponseBody> postJsonImagesBodyTextsRequest(@Url String url, @Part List<MultipartBody.Part> file, @PartMap Map<String, RequestBody> partParams, @QueryMap Map<String, String> fieldParams);

    /**
     * 文本上传接口
     * @param partParams
     * @param pathParameters
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> postJsonBodyTextsRequest(@Url String url , @PartMap Map<String, RequestBody> partParams, @QueryMap Map<String, String> pathParameters);


    /**
     * 文件下载
     * @param url
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> downLoadFile(@Url String url);

    /**
     * 文件下载 带参数
     * @param url
     * @param fieldParams
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> downLoadFile(@Url String url, @QueryMap Map<String, String> fieldParams);
}
