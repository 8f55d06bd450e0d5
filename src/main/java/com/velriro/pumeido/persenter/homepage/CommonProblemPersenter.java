/*
 * Loads one page of common questions for CommonProblemActivity. After persenterStart stores the
 * view, readRecommend puts the recyclerview page index under "p". It sends the map with
 * getJsonMapUrlRequest to the Home/api.Message/messageList endpoint. A non-null payload is parsed
 * with fastjson into CommonProblem and given to UpDateReadRecommend; a failure message is toasted.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CommonProblem;
import com.velriro.pumeido.ui.activity.homepage.CommonProblemActivity;

/**
 * 功能描述：常见问题的presenter
 */

public class CommonProblemPersenter extends BasePersenter<CommonProblemActivity> {

    private CommonProblemActivity mActivity;

    @Override
    public void persenterStart(CommonProblemActivity commonProblemActivity) {
        mActivity = commonProblemActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
    * 功能描述：常见问题
    */
    public void readRecommend() {
        requestMap.put("p", String.valueOf(mActivity.recyclerview.getPageIndex()));
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Message", "messageList");
        mActivity.showLoading();
        // Unlike the activity-message presenter, this uses getJsonMapUrlRequest rather than
        // postJsonRequest, with the same endpoint and the same paging key.
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    CommonProblem commonProblem = JSON.parseObject(data.toString(), CommonProblem.class);
                    mActivity.UpDateReadRecommend(commonProblem);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String msg) {
                // The indicator is hidden before the null check, so a failure without a message
                // still clears it but shows no toast.
                mActivity.hideLoading();
                if (null != msg){
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }
}
