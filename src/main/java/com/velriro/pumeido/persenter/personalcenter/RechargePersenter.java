/*
 * Handles the electronic exchange screen through one endpoint, exchangeElectronicNew under
 * api.User. readRecommend reads the exchange details with a GET, and readRecommend2 submits the
 * exchange with a POST; both send the inherited requestMap. The first shows the server message and
 * hands a parsed ElectronicTurnOut to the view. The second shows the message and closes the
 * screen, and mActivity from persenterStart must be set before either call.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ElectronicTurnOut;
import com.velriro.pumeido.ui.activity.personalcenter.RechargeActivity;

public class RechargePersenter extends BasePersenter<RechargeActivity> {
    private RechargeActivity mActivity;

    @Override
    public void persenterStart(RechargeActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }


    /*
                获取兑换信息
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.User", "exchangeElectronicNew");
        mActivity.showLoading();
        // Both methods share this URL, so the HTTP method alone separates reading the details from
        // submitting them.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // The message is shown before parsing, so it appears even if the data cannot
                    // be mapped onto ElectronicTurnOut.
                    mActivity.normalToast(message);
                    ElectronicTurnOut electronicTurnOut = JSON.parseObject(data.toString(), ElectronicTurnOut.class);
                    mActivity.UpDataReadRecommend(electronicTurnOut);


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
                提交兑换
         */
    public void readRecommend2() {
        final String url = APPConfig.getBaseRequest("Home", "api.User", "exchangeElectronicNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // On non-null data the message is shown and finish() closes the screen; the
                    // data itself is never read.
                    mActivity.normalToast(message);
                    mActivity.finish();


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                // A failure hides the spinner and shows errorMsg when present, and the screen
                // stays open.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }
}
