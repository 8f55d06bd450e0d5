/*
 * Runs the set-password screen's three server calls, each posting the inherited requestMap as a
 * JSON body and reporting back through the activity held in mActivity. Each call shows the loading
 * indicator first and hides it at the start of both the success and the failure callback.
 * readRecommendRegister hands a parsed LoginUserBean to the activity, while readRecommendOauthReg
 * saves the user as logged in and then opens either the account-binding screen or the main screen.
 * The request methods must run after persenterStart and before persenterDestory, because they
 * dereference mActivity at once.
 */
package com.velriro.pumeido.persenter.user;

import android.content.Intent;

import com.google.gson.Gson;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.RegisterBindingAccountActivity;
import com.velriro.pumeido.ui.activity.user.RegisterSetPasswordActivity;

public class RegisterSetPasswordPersenter extends BasePersenter<RegisterSetPasswordActivity> {
    /**
     * Set by persenterStart and cleared by persenterDestory; the callbacks read it when the
     * response arrives, not when the request was sent.
     */
    private RegisterSetPasswordActivity mActivity;

    @Override
    public void persenterStart(RegisterSetPasswordActivity registerActivity) {
        mActivity = registerActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();
                // Success text appears only when the response carries data and the view is still
                // attached; null data just clears the loading indicator.
                if (data != null && isViewAttached()) {
                    mActivity.showSuccessToast(info);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNum, String errorInfo) {
                mActivity.hideLoading();
                // A null errorInfo ends the call silently, apart from hiding the loading
                // indicator.
                if (errorInfo != null) {
                    mActivity.showFailedToast(errorInfo);
                }
            }
        }, this);
    }

    public void readRecommendRegister() {
        String url = APPConfig.getBaseRequest("home", "api.Login", "reg");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Substring test on the response code: "1" passes and "0" does not, and any
                    // code containing the digit 1 also passes.
                    if (code.contains("1")) {
                        // The bean goes to the activity through gotoUpData; nothing is written to
                        // the user config here, unlike readRecommendOauthReg.
                        final LoginUserBean login = new Gson().fromJson(data.toString(), LoginUserBean.class);
                        mActivity.gotoUpData(login);
                        mActivity.showSuccessToast(info);
                    }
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

    public void readRecommendOauthReg() {
        String url = APPConfig.getBaseRequest("home", "api.LoginApi", "oauthReg");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String info, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    if (code.contains("1")) {
                        final LoginUserBean login = new Gson().fromJson(data.toString(), LoginUserBean.class);
                        // Marked as logged in before it is stored, so the saved user config
                        // carries the flag.
                        login.setIslogin(1);
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(login);
                        JiguangSetUp(login.getUser_id(), login.getJpush_tags());
                        mActivity.showSuccessToast(info);
                        // Type "0" opens the account-binding screen, carrying the "send" and
                        // "scene" entries of requestMap as the phone number and scene; any other
                        // type goes to MainActivity.
                        if (login.getType().equals("0")) {
                            Intent in = new Intent();
                            // NEW_TASK is needed because startActivity is called on the
                            // application context rather than an activity; CLEAR_TOP with
                            // SINGLE_TOP reuses an existing instance of the target and drops the
                            // screens above it.
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in.putExtra("PhoneNumber", requestMap.get("send"));
                            in.putExtra("scene", requestMap.get("scene"));
                            in.setClass(BaseApplication.getInstance(), RegisterBindingAccountActivity.class);
                            BaseApplication.getInstance().startActivity(in);
                            // Closing this screen after the next one starts keeps back navigation
                            // from returning to it.
                            mActivity.finish();
                        } else {
                            Intent i = new Intent();
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            i.setClass(BaseApplication.getInstance(), MainActivity.class);
                            BaseApplication.getInstance().startActivity(i);
                            mActivity.finish();
                        }
                    }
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
