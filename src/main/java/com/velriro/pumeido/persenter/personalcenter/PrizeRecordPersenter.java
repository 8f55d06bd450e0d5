/*
 * Loads the user's prize record. readRecommend posts the inherited requestMap to userTaskReward
 * under api.User, parses the data into a PrizeRecord and passes it to the view that persenterStart
 * set.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.PrizeRecord;
import com.velriro.pumeido.ui.activity.personalcenter.PrizeRecordActivity;

public class PrizeRecordPersenter extends BasePersenter<PrizeRecordActivity> {
    private PrizeRecordActivity mActivity;

    @Override
    public void persenterStart(PrizeRecordActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    /*
                获取中奖记录
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.User", "userTaskReward");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                // Hidden first, so the spinner clears even when data is null or the view is
                // detached.
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // The parsed object goes to the view without a null check.
                    PrizeRecord prizeRecord = JSONObject.parseObject(data.toString(), PrizeRecord.class);
                    mActivity.readRecommendUpdata(prizeRecord);

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                // Without an errorMsg the failure only clears the spinner.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }

}
