/*
 * Declares Retrofit POST endpoints whose full URL is passed on each call, with a query map and a
 * converter-serialized body; both return the raw response body as an Observable.
 */
package com.velriro.pumeido.networkpackage;

import com.velriro.baflibrary.model.ExtraGoods;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CustomRequestApiService {

    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url
            , @QueryMap Map<String, String> paramsMap
            , @Body Map<String, List<ExtraGoods>> jsonMap);

    @POST
    Observable<ResponseBody> postArryRequest(@Url String url
            , @QueryMap Map<String, String> paramsMap
            , @Body Map<String, List<String>> arryMaps);

}
