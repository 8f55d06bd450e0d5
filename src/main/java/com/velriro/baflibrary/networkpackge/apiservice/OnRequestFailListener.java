/*
 * Failure callback; doFailMethod never passes null, and -1 marks parse errors.
 */
package com.velriro.baflibrary.networkpackge.apiservice;

public interface OnRequestFailListener {
    void onReqeustFail(int code, String msg);
}
