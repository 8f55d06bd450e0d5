/*
 * Loads shipment tracking from api.Order/express with a map-style GET and passes the parsed
 * LogisticsInformation to the activity. The query comes from the inherited requestMap, so the
 * activity must put any request parameters there before calling readRecommend. persenterStart must
 * run first, since the method calls the stored activity at once to show loading.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.LogisticsInformation;
import com.velriro.pumeido.ui.activity.personalcenter.LogisticsActivity;

/**
 * 页面上的逻辑
 */
public class LogisticsPersenter extends BasePersenter<LogisticsActivity> {
    private LogisticsActivity mActivity;

    @Override
    public void persenterStart(LogisticsActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 获取物流信息
     */
        public void readRecommend(){
            String url = APPConfig.getBaseRequest("Home","api.Order","express");
            mActivity.showLoading();
            MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();
                    if (data !=null && isViewAttached()){
                        // JSONObject.parseObject is fastjson's static parse, the same call as
                        // JSON.parseObject, and maps fields by name.
                        LogisticsInformation userInfo = JSONObject.parseObject(data.toString(),LogisticsInformation.class);
                        mActivity.readRecommendUpdata(userInfo);
                    }
                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    // A null message skips the toast; the indicator is already hidden either way.
                    if(responseString!=null){
                        mActivity.showFailedToast(responseString);
                    }
                }
            },this);
        }


}
