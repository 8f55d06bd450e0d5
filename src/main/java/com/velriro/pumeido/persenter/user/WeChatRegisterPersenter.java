/*
 * Serves the registration screen with two calls that post the inherited requestMap. readRecommend
 * shows the returned info, and readRecommendCheckPhone parses the response data with fastjson and
 * hands the JSONObject to the activity's UpDataReadRecommend. Both show loading first and hide it
 * in either callback, and both need persenterStart to have set mActivity.
 */
package com.velriro.pumeido.persenter.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.WeChatRegisterActivity;

public class WeChatRegisterPersenter extends BasePersenter<WeChatRegisterActivity> {
    /**
     * Set by persenterStart and cleared by persenterDestory; every callback reads it on arrival.
     */
    private WeChatRegisterActivity mActivity;

    @Override
    public void persenterStart(WeChatRegisterActivity registerActivity) {
        mActivity = registerActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    /**
     * On any successful response with data, it shows info; the activity opens the binding screen
     * itself when it sends the request.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();

                if (data != null && isViewAttached()) {
                        mActivity.showSuccessToast(info);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNum, String errorInfo) {
                mActivity.hideLoading();
                // A null error text ends the call with only the loading indicator hidden.
                if (errorInfo != null) {
                    mActivity.showFailedToast(errorInfo);
                }
            }
        }, this);
    }

    public void readRecommendCheckPhone() {
        // Uses the three-part form of getBaseRequest instead of a full path string.
        String url = APPConfig.getBaseRequest("Home", "Api", "checkPhone");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();
                // The code is not checked: any response with data and an attached view is parsed
                // and passed on, and the activity interprets its fields.
                if (data != null && isViewAttached()) {

                        // parseObject expects data.toString() to be JSON object text.
                        JSONObject object = JSON.parseObject(data.toString());
                        mActivity.UpDataReadRecommend(object);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNum, String errorInfo) {
                mActivity.hideLoading();
                if (errorInfo != null) {
                    mActivity.showFailedToast(errorInfo);
                }
            }
        }, this);
    }




}
