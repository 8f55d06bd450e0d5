/*
 * Runs two requests for the sign-in screen, both posting the inherited requestMap and showing
 * loading until a response arrives. readRecommend parses a SingnInBeen and hands it to the
 * activity's Continuous method; readRecommendSingnin posts to the user_sign path and, on success,
 * shows a toast and calls readRecommend again so the screen receives fresh data. Both need
 * persenterStart to have set mActivity first.
 */
package com.velriro.pumeido.persenter.user;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SingnInBeen;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.activity.user.SignInActivity;

public class SingnInPersenter extends BasePersenter<SignInActivity> {
    private SignInActivity mActivity;
    /**
     * One Gson instance is reused for every response parse.
     */
    Gson gson = new Gson();
    /**
     * Stays null until the first accepted response and keeps its previous value when a later
     * request fails or its code lacks a 1.
     */
    public SingnInBeen singninbeen;

    @Override
    public void persenterStart(SignInActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("/index.php/Home/api.User/sign");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    if (code.contains("1")) {
                         singninbeen = gson.fromJson(data.toString(), SingnInBeen.class);
                        mActivity.Continuous(singninbeen);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNum, String errorInfo) {
                mActivity.hideLoading();
                if (errorInfo != null) {
                    // An error text containing 登录 also opens LoginActivity after the toast; any
                    // other error only shows the toast.
                    if (errorInfo.contains("登录")){
                        mActivity.showFailedToast(errorInfo);
                        mActivity.startActivity(LoginActivity.class);
                    }else {
                        mActivity.showFailedToast(errorInfo);
                    }

                }
            }
        }, this);
    }

    public void readRecommendSingnin() {
        String url = APPConfig.getBaseRequest("/index.php/Home/api.User/user_sign");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();
                // Only a non-empty info is checked here; code and data are ignored, and the toast
                // text is fixed rather than taken from info.
                if (!StringUtils.isEmpty(info)) {
                    mActivity.normalToast("签到成功");
                    // Re-runs the status request with the same requestMap, which shows the loading
                    // indicator again right after it was hidden.
                    readRecommend();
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
