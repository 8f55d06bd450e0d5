/*
 * Builds one shared Retrofit client over OkHttp and hands out the API interface from it.
 * initApiManager must run first: the private constructor reads MAFBaseUrl, and Retrofit rejects a
 * null base URL, so an earlier getInstence call throws. Later initApiManager calls change the
 * static fields but not the client already built.
 */
package com.velriro.baflibrary.networkpackge;

import com.velriro.baflibrary.networkpackge.apiservice.MAFApiService;
import com.velriro.baflibrary.networkpackge.interceptor.HttpInterceptor;
import com.velriro.baflibrary.networkpackge.interceptor.NullOnEmptyConverterFactory;
import com.velriro.baflibrary.networkpackge.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MAFApiManager {
    private OkHttpClient mClient;
    private Retrofit retrofit;
    public static String MAFBaseUrl;
    public static boolean MAFisDevModel;

    private static volatile MAFApiManager sMAFApiManager;

    public static void initApiManager(String baseUrl,boolean isDevModel) {
        MAFBaseUrl=baseUrl;
        MAFisDevModel=isDevModel;
        getInstence();
    }

    public static MAFApiManager getInstence() {
        if (sMAFApiManager == null) {
            synchronized (MAFApiManager.class) {
                if (sMAFApiManager == null) {
                    sMAFApiManager = new MAFApiManager();
                }
            }
        }
        return sMAFApiManager;
    }

    /**
     * Application interceptors run in the order added, so the token and HTTP interceptors see each
     * request before the logging one, which logs nothing at level NONE.
     */
    private MAFApiManager() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new HttpInterceptor())
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .build();
        // Retrofit asks converter factories in order, so NullOnEmptyConverterFactory gets each
        // body type before Gson does.
        retrofit = new Retrofit.Builder()
                .baseUrl(MAFBaseUrl)
                .client(mClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


    }

    public MAFApiService createBaseApi() {
        return getApi(MAFApiService.class);
    }

    /**
     * T is inferred at the call site; createBaseApi asks for MAFApiService, the same type it
     * passes in.
     */
    private <T> T getApi(Class<?> clazz) {
        return (T) retrofit.create(clazz);
    }
}
