/*
 * Backs the voucher claim screen with two calls on api.Coupon. readRecommend fetches couponList by
 * GET with the inherited requestMap and passes the parsed VoucherCenter list to the view.
 * readRecommendReceive posts the same map to couponReceive and shows the server message through
 * UpdataTost. Whatever the caller has put in requestMap is what gets sent, and mActivity must be
 * set by persenterStart first.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CollectionResult;
import com.velriro.pumeido.model.VoucherCenter;
import com.velriro.pumeido.ui.activity.personalcenter.ReceiveVoucherActivity;

import java.util.List;

public class ReceiveVoucherPersenter extends BasePersenter<ReceiveVoucherActivity> {
    private ReceiveVoucherActivity mActivity;

    @Override
    public void persenterStart(ReceiveVoucherActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    public CollectionResult collectionResult;


    /*
                获取优惠券列表
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.Coupon", "couponList");
        mActivity.showLoading();
        // The list is read with getJsonMapUrlRequest, while the claim below uses postJsonRequest
        // with the same map.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // Each element of the JSON array becomes one VoucherCenter.
                    List<VoucherCenter> memberGoodResult = JSONObject.parseArray(data.toString(), VoucherCenter.class);
                    mActivity.readRecommendUpdata(memberGoodResult);

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }


    /*
                领取优惠券
         */
    public void readRecommendReceive() {
        final String url = APPConfig.getBaseRequest("Home", "api.Coupon", "couponReceive");
        // No showLoading precedes this request, yet the success path still calls hideLoading.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // The server message is passed on as is; the data is only checked for null and
                    // is not parsed.
                    mActivity.UpdataTost(message);

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {

                // This failure path toasts a non-null errorMsg and leaves the loading state
                // untouched.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }

}
