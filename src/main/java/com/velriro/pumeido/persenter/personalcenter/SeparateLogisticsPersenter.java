/*
 * Fetches shipment tracking data for the separate-logistics screen and passes the parsed result
 * back to it. persenterStart must run first to store the activity, because readRecommend uses it
 * both for the loading indicator and for delivering results. The request sends whatever the
 * inherited requestMap holds at call time.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SeparateShipment;
import com.velriro.pumeido.ui.activity.personalcenter.SeparateLogisticsActivity;

public class SeparateLogisticsPersenter extends BasePersenter<SeparateLogisticsActivity> {
    /**
     * Set by persenterStart and null until then, so calling readRecommend earlier throws a
     * NullPointerException at showLoading.
     */
    private SeparateLogisticsActivity mActivity;

    @Override
    public void persenterStart(SeparateLogisticsActivity activity) {
       this.mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(String id){
        String url= APPConfig.getBaseRequest("Home", "api.Order", "express");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override

            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                // Loading is hidden before the null and attachment check, so the indicator is
                // dismissed even when the response is discarded.
                mActivity.hideLoading();
                if(value==null||!isViewAttached())return;
                // fastjson maps the raw response text onto SeparateShipment by matching JSON keys
                // to its properties.
                SeparateShipment separateShipment = JSONObject.parseObject(value.toString(), SeparateShipment.class);
                mActivity.readRecommendUpdata(separateShipment);
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                // A null message only hides the indicator and shows no toast.
                mActivity.hideLoading();
                if (s != null) mActivity.showFailedToast(s);
            }

        },this);
    }
}
