/*
 * OkHttp interceptor that adds the logged-in user's token as user-token, plus a fixed is-app value
 * of 1, to every request before proceeding.
 */
package com.velriro.baflibrary.networkpackge.interceptor;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述： token拦截器
 */
public class TokenInterceptor implements Interceptor {
    private String userToken = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("user-token", getUserToken());
        builder.addHeader("is-app", "1");
        return chain.proceed(builder.build());
    }

    public String getUserToken() {
        // The token is re-read on every call, so a new token after login reaches the next request;
        // any value StringUtils.isEmpty flags is sent as an empty value.
        userToken= MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getToken();
        if(StringUtils.isEmpty(userToken)){
            userToken="";
        }
        return userToken;
    }
}
