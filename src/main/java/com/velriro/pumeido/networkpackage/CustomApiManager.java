/*
 * Builds one shared Retrofit instance on an OkHttp client and hands out typed service proxies from
 * it. initApiManager stores the base URL and dev flag in static fields and then creates the
 * singleton, and the constructor reads those fields. So they must be set before the first
 * getInstence call. Once the instance exists, later initApiManager calls change the fields but do
 * not rebuild the client or Retrofit.
 */
package com.velriro.pumeido.networkpackage;

import com.velriro.baflibrary.networkpackge.interceptor.HttpInterceptor;
import com.velriro.baflibrary.networkpackge.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe:多BaseUrl进行API请求管理类
 */

public class CustomApiManager {
    private Retrofit retrofit;
    private OkHttpClient mClient;
    /**
     * volatile so that double-checked creation in getInstence publishes a fully built instance to
     * other threads.
     */
    private static volatile CustomApiManager sMAFApiManager;

    public static String MAFBaseUrl;
    public static boolean MAFisDevModel;

    public static void initApiManager(String baseUrl, boolean isDevModel){
        MAFBaseUrl = baseUrl;
        MAFisDevModel = isDevModel;

        getInstence();
    }

    public static CustomApiManager getInstence() {
        //单例
        if (sMAFApiManager == null) {
            // The lock is taken only while the instance is still null; the second check stops two
            // threads that both saw null from building two clients.
            synchronized (CustomApiManager.class) {
                if (sMAFApiManager == null) {
                    sMAFApiManager = new CustomApiManager();
                }
            }
        }
        return sMAFApiManager;
    }

    private CustomApiManager() {

        //进行网络访问日志打印,生成okhttpclient
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Dev mode logs full request and response bodies; any other mode turns logging off.
        if(MAFisDevModel) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }else{
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // Application interceptors run in the order they are added, so the logger sees the request
        // as the token and HTTP interceptors passed it on.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new HttpInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(true)
                .build();

        //生成Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(MAFBaseUrl)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Builds a Retrofit proxy for CustomRequestApiService.
     */
    public CustomRequestApiService createBaseApi() {
        return getApi(CustomRequestApiService.class);
    }

    @SuppressWarnings("unchecked")
    private  <T> T getApi(Class<?> clazz) {
        // The cast is unchecked: T is inferred from the caller's return type, so clazz and that
        // type must match.
        return (T) retrofit.create(clazz);
    }

}
