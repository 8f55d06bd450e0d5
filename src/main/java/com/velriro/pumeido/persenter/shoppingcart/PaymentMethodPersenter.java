/*
 * Backs the payment-method screen with three calls: load the order's payment data, request a
 * payment code, and check the order's payment status. Each posts the inherited requestMap to an
 * endpoint built by APPConfig, wraps the call in the activity's loading view, and ignores a
 * success reply whose data is null. Parsed fastjson models go back to the activity, and failures
 * that carry a message show a failure toast. After a status reply, any tags under the after-pay
 * action are passed to JiguangSetUp with the logged-in user's id before the activity is notified.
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
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.model.OrderPayStatus;
import com.velriro.pumeido.model.PaymentCode;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentMethodActivity;

public class PaymentMethodPersenter extends BasePersenter<PaymentMethodActivity> {
    /**
     * Set in persenterStart; all three request methods depend on it.
     */
    private PaymentMethodActivity mActivity;

    @Override
    public void persenterStart(PaymentMethodActivity paymentMethodActivity) {
        mActivity =paymentMethodActivity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Fetches orderPayment data and parses it as CreateOrder, the same model FillOrderPersenter
     * builds from the createOrder reply.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "orderPayment");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if(data!=null) {
                    data.toString();
                    if (!isViewAttached()) return;
                    CreateOrder paymentMethod = JSONObject.parseObject(data.toString(), CreateOrder.class);
                    mActivity.UpdatareadRecommend(paymentMethod);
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
     * Requests a code from the api.Pay getCode endpoint and passes the parsed PaymentCode to the
     * activity's UpDataGotoPay.
     */
    public void readRecommendPaymentCode() {
        String url = APPConfig.getBaseRequest("Home", "api.Pay", "getCode");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if(data!=null) {
                    data.toString();
                    if (!isViewAttached()) return;
                    PaymentCode paymentCode = JSONObject.parseObject(data.toString(), PaymentCode.class);
                    mActivity.UpDataGotoPay(paymentCode);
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
     * Checks the order's payment status; the activity only gets a no-argument callback, so the
     * parsed status is used here just to decide on the tag update.
     */
    public void readRecommendStatus() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "orderPayStatus");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if(data!=null) {
                    data.toString();
                    if (!isViewAttached()) return;
                    OrderPayStatus orderPayStatus = JSONObject.parseObject(data.toString(), OrderPayStatus.class);
                    // The stored login supplies the user id that JiguangSetUp receives with the
                    // tags.
                    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                    // Each link of the chain is checked, so a reply without a status, an after-pay
                    // action or a tag list skips JiguangSetUp, and so does an empty list.
                    if (orderPayStatus != null && orderPayStatus.getAction_after_pay() != null
                            && orderPayStatus.getAction_after_pay().getUpdate_jpush_tags() != null
                            && orderPayStatus.getAction_after_pay().getUpdate_jpush_tags().size() > 0) {
                        JiguangSetUp(loginUserBean.getUser_id(), orderPayStatus.getAction_after_pay().getUpdate_jpush_tags());
                    }
                    // The activity is notified whenever parsing yields an object, whether or not
                    // tags were sent.
                    if (orderPayStatus != null) {
                        mActivity.orderPayStatus();
                    }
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

}
