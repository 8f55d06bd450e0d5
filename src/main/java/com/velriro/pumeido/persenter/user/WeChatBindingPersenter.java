/*
 * Runs the binding screen's two calls, each posting the inherited requestMap. readRecommend posts
 * to the send_validate_code path and shows the returned info; readRecommendOauthReg calls the
 * oauthReg action, saves the returned user as logged in, and opens the account-binding or main
 * screen depending on the user's type. Each call shows loading first and hides it in both
 * callbacks. mActivity must be set by persenterStart before any call, and the callbacks use
 * whatever it holds when the response arrives.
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
import com.velriro.pumeido.ui.activity.user.WeChatBindingActivity;

public class WeChatBindingPersenter extends BasePersenter<WeChatBindingActivity> {
    /**
     * Set in persenterStart and cleared in persenterDestory.
     */
    private WeChatBindingActivity mActivity;

    @Override
    public void persenterStart(WeChatBindingActivity registerActivity) {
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
                // Both branches show info as a success toast, so the code never changes what the
                // user sees; only null data or a detached view suppresses it.
                if (data != null && isViewAttached()) {
                    if (code.contains("1")) {
                        mActivity.showSuccessToast(info);
                    } else {
                        mActivity.showSuccessToast(info);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNum, String errorInfo) {
                mActivity.hideLoading();
                // A null error text hides the loading indicator without showing a message.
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
                    // Substring test: "1" and "10" pass, "0" does not.
                    if (code.contains("1")) {
                        final LoginUserBean login = new Gson().fromJson(data.toString(), LoginUserBean.class);
                        // The logged-in flag is set before the bean is stored, so the saved user
                        // config carries it.
                        login.setIslogin(1);
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(login);
                        // Receives the user id and push tags from the parsed bean right after the
                        // user is stored.
                        JiguangSetUp(login.getUser_id(), login.getJpush_tags());
                        mActivity.showSuccessToast(info);
                        // Type "0" forwards the "send" and "scene" entries of requestMap to the
                        // account-binding screen; any other type goes to MainActivity.
                        if (login.getType().equals("0")) {
                            Intent in = new Intent();
                            // NEW_TASK is needed because the start goes through the application
                            // context; CLEAR_TOP with SINGLE_TOP reuses an existing target
                            // instance and removes the screens above it.
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in.putExtra("PhoneNumber", requestMap.get("send"));
                            in.putExtra("scene", requestMap.get("scene"));
                            in.setClass(BaseApplication.getInstance(), RegisterBindingAccountActivity.class);
                            BaseApplication.getInstance().startActivity(in);
                            // This screen is finished after the next one starts, so back does not
                            // return here.
                            mActivity.finish();
                        } else {
                            Intent i = new Intent();
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            i.setClass(BaseApplication.getInstance(), MainActivity.class);
                            BaseApplication.getInstance().startActivity(i);
                            // Same closing step as the binding branch, after MainActivity starts.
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
