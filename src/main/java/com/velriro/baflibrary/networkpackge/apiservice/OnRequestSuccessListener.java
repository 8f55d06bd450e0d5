/*
 * Success callback taking parsed status, message and result element or envelope.
 */
package com.velriro.baflibrary.networkpackge.apiservice;

public interface OnRequestSuccessListener {
    void onRequestSuccess(String status, String msg, Object result);
}
