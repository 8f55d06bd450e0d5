/*
 * OkHttp interceptor class with helpers for a fixed version string and a random nonce.
 */
package com.velriro.baflibrary.networkpackge.interceptor;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 描述： 请求公共参数拦截器
 */
public class HeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }

    /**
     * 版本号，固定返回默认值
     */
    public String getVersion() {
        String ver = "1.0";
        return ver;
    }

    /**
     * 产生随机数
     */
    private String getNonce() {
        // Each call yields a fresh random UUID, so nonces differ between requests.
        return UUID.randomUUID().toString();
    }
}
