/*
 * Drives the withdrawal screen for ExtractCashActivity: it loads the wealth data, loads the bound
 * bank card, and submits a withdrawal. All three requests share the inherited requestMap and the
 * activity set in persenterStart. Each shows the loading indicator before sending and hides it in
 * both callbacks. The first two parse their payloads with fastjson into MyProfit and
 * UserBankInformation; the withdrawal reply is not parsed, and only its info text is shown.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.model.UserBankInformation;
import com.velriro.pumeido.ui.activity.personalcenter.ExtractCashActivity;

public class ExtractCashPersenter extends BasePersenter<ExtractCashActivity> {
    /**
     * Assigned in persenterStart and kept by the empty persenterDestory.
     */
    private ExtractCashActivity mActivity;

    @Override
    public void persenterStart(ExtractCashActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Posts to the wealth action and passes the parsed MyProfit to the activity only when a
     * payload exists and the view is attached.
     */
    public void readRecommend() {
        String TypeUrl = APPConfig.getBaseRequest("Home", "api.User", "wealth");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                // String.valueOf accepts a null payload, so this runs safely before the null check.
                String data = String.valueOf(mDatas);
                if (mDatas != null) {
                    if (isViewAttached()) {
                        MyProfit model = JSON.parseObject(mDatas.toString(), MyProfit.class);
                        mActivity.UpDataReadRecommend(model);
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
    /**
     * Unlike readRecommend, this GET tests the payload text with StringUtils.isEmpty instead of a
     * null check, so an empty payload string returns early once the indicator is hidden.
     */
    public void readRecommendBankCard() {
        String TypeUrl = APPConfig.getBaseRequest("Home", "api.User", "bankCard");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                // Expects a non-null payload, since toString is called on it before any check.
                if (StringUtils.isEmpty(mDatas.toString()))
                    return;
                if (isViewAttached()) {
                    UserBankInformation model = JSON.parseObject(mDatas.toString(), UserBankInformation.class);
                    mActivity.UpDataReadRecommendBankCard(model);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
    /**
     * Posts the withdrawal request built from requestMap. On success it shows the server's info
     * message and then calls UpDataReadRecommendWithdrawal on the activity, in that order.
     */
    public void readRecommendWithdrawal() {
        String TypeUrl = APPConfig.getBaseRequest("Home", "api.User", "withdrawal");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                if (StringUtils.isEmpty(mDatas.toString()))
                    return;
                if (isViewAttached()) {
                    mActivity.normalToast(info);
                    mActivity.UpDataReadRecommendWithdrawal();
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                // With a null message, the hidden indicator is the only feedback the user gets.
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
}
