package com.velriro.baflibrary.networkpackge.exceptonhandle;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The two failures that BaseObserver hands on to the fail listeners: a ServerException carries the
 * failure status and msg of the server's envelope; a ResponeThrowable carries any other failure
 * (no connection, an HTTP error) under one of the ERROR codes.
 */
public class ExceptionHandle {

    public static class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int NETWORK_ERROR = 1002;
    }

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof IOException) {
            return new ResponeThrowable(e, ERROR.NETWORK_ERROR, "网络连接失败");
        }
        return new ResponeThrowable(e, ERROR.UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }

    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
