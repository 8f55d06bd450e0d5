package com.velriro.baflibrary.networkpackge.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velriro.baflibrary.networkpackge.exceptonhandle.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Reads the server's {status, msg, result} envelope: a status of 0 or below becomes an
 * ExceptionHandle.ServerException with that code and msg; any other answer goes on as its JSON
 * text, for MAFMobileRequest.doSuccessMethod to read. Every other failure (no connection, an HTTP
 * error) becomes an ExceptionHandle.ResponeThrowable.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<ResponseBody, String> JsonHandleResult() {
        return new ObservableTransformer<ResponseBody, String>() {
            @Override
            public ObservableSource<String> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) throws Exception {
                        String json = body.string();
                        JsonObject envelope;
                        int code;
                        try {
                            envelope = new JsonParser().parse(json).getAsJsonObject();
                            JsonElement status = envelope.get("status");
                            code = status == null ? 1 : Integer.parseInt(status.getAsString().trim());
                        } catch (RuntimeException e) {
                            // Not an envelope with a numeric status: doSuccessMethod reads it.
                            return json;
                        }
                        if (code <= 0) {
                            JsonElement msg = envelope.get("msg");
                            throw new ExceptionHandle.ServerException(code,
                                    msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                        }
                        return json;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Throwable throwable) {
                        if (throwable instanceof ExceptionHandle.ServerException) {
                            return Observable.error(throwable);
                        }
                        return Observable.error(ExceptionHandle.handleException(throwable));
                    }
                });
            }
        };
    }
}
