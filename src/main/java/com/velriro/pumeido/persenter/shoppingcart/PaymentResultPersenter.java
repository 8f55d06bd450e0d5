/*
 * Serves the payment-result screen: readRecommend queries orderPayStatus and shows the parsed
 * result, while readRecommendPaymentCode requests a payment code from api.Pay getCode. Both post
 * the inherited requestMap, parse a non-null reply with fastjson, and stop before touching the
 * view once it is detached. The status reply is handed to the activity in full, after its
 * after-pay tags are sent to JiguangSetUp with the logged-in user's id.
 */
package com.velriro.pumeido.persenter.shoppingcart;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.OrderPayStatus;
import com.velriro.pumeido.model.PaymentCode;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentResultActivity;

public class PaymentResultPersenter extends BasePersenter<PaymentResultActivity> {
    /**
     * Set in persenterStart; both request methods call into it.
     */
    private PaymentResultActivity mActivity;

    @Override
    public void persenterStart(PaymentResultActivity paymentResultActivity) {
        mActivity =paymentResultActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "orderPayStatus");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if(data!=null) {
                    if (!isViewAttached()) return;
                    OrderPayStatus orderPayStatus = JSONObject.parseObject(data.toString(), OrderPayStatus.class);
                    LoginUserBean loginUserBean =MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                    // Only a non-empty tag list triggers JiguangSetUp; the status is shown to the
                    // activity either way.
                    if (orderPayStatus.getAction_after_pay().getUpdate_jpush_tags().size()>0) {
                        JiguangSetUp(loginUserBean.getUser_id(), orderPayStatus.getAction_after_pay().getUpdate_jpush_tags());
                    }
                    mActivity.UpdatareadRecommend(orderPayStatus);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {

                mActivity.hideLoading();
                if (message != null) {
                    if (mActivity != null) {
                        mActivity.showFailedToast(message);
                    }
                }
            }
        }, this);
    }
    /**
     * No loading view is shown before this request; success still calls hideLoading, and the
     * failure path leaves the loading view untouched.
     */
    public void readRecommendPaymentCode() {
        String url = APPConfig.getBaseRequest("Home", "api.Pay", "getCode");

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if(data!=null) {
                    if (!isViewAttached()) return;
                    PaymentCode paymentCode = JSONObject.parseObject(data.toString(), PaymentCode.class);
                    mActivity.UpDataGotoPay(paymentCode);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {
                if (message != null) {
                    if (mActivity != null) {
                        mActivity.showFailedToast(message);
                    }
                }
            }
        }, this);
    }
}
