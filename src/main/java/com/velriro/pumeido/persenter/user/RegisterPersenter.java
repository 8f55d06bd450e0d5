/*
 * Handles the register screen's two steps before sign-up: sending a validation code and checking a
 * phone number. Both post the shared requestMap and report back through UpDataReadRecommend when
 * the server accepts. persenterStart must run first. persenterDestory nulls the activity, and only
 * readRecommend's success callback checks for that.
 */
package com.velriro.pumeido.persenter.user;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CheckPhone;
import com.velriro.pumeido.ui.activity.user.RegisterActivity;

public class RegisterPersenter extends BasePersenter<RegisterActivity> {
    private RegisterActivity mActivity;

    @Override
    public void persenterStart(RegisterActivity Activity) {
        mActivity = Activity;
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
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (obj == null || !isViewAttached()) return;
                // Substring test: a status such as "1" calls UpDataReadRecommend after the toast,
                // while any other status only shows msg, still as a success toast.
                if (statCode.contains("1")) {
                    mActivity.showSuccessToast(msg);
                    mActivity.UpDataReadRecommend();
                }else{
                    mActivity.showSuccessToast(msg);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }
    public void readRecommendCheckPhone() {
        String url = APPConfig.getBaseRequest("Home","Api",
                "checkPhone");


        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                if (obj == null || !isViewAttached()) return;

                // Here the decision comes from the body's own state field, not statCode: state 1
                // or above proceeds, and state 0 or below shows the body's msg as a plain toast.
                CheckPhone checkPhone=JSON.parseObject(obj.toString(),CheckPhone.class);
                if (checkPhone.getState()>0) {
                    mActivity.UpDataReadRecommend();
                }else{
                    mActivity.normalToast(checkPhone.getMsg());
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                // Clears loading on failure, then toasts the message if present.
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }
}
