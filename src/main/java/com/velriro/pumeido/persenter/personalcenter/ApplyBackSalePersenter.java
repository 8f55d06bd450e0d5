/*
 * Loads the data for the return or refund request screen and deletes a refund request.
 * readRecommend sends requestMap through getJsonMapUrlRequest and hands the parsed ApplyBackSale
 * to the activity. readRecommendDelete posts to a separate endpoint and only reports the server
 * message. Both depend on persenterStart having stored the activity and on the caller filling
 * requestMap.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ApplyBackSale;
import com.velriro.pumeido.ui.activity.personalcenter.ApplyBackSaleActivity;

public class ApplyBackSalePersenter extends BasePersenter<ApplyBackSaleActivity> {
    private ApplyBackSaleActivity mActivity;
    @Override
    public void persenterStart(ApplyBackSaleActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String Url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_new");
        mActivity.showLoading();//显示加载框

        // This uses getJsonMapUrlRequest, a different MAFMobileRequest entry point from the
        // postJsonRequest used by readRecommendDelete, with the same map and listener pair.
        MAFMobileRequest.getJsonMapUrlRequest(Url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    ApplyBackSale applyBackSale= JSONObject.parseObject(data.toString(),ApplyBackSale.class);
                    mActivity.readRecommendUpdata(applyBackSale);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                mActivity.hideLoading();//隐藏等待框
                if (error != null) {
                    mActivity.showFailedToast(error);
                }
            }
        }, this);
    }
        /**
         * No loading dialog is shown before this request, and the failure callback does not hide
         * one.
         */
        public void readRecommendDelete(){
        String url=APPConfig.getBaseRequest("Home", "api.Order", "del_refund_goods");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
              mActivity.hideLoading();
                if (data != null&&isViewAttached()) {
                    // The success toast appears only when data is non-null, the view is attached
                    // and msg passes StringUtils.isEmpty. Nothing on the screen is refreshed after
                    // a delete.
                    if(!StringUtils.isEmpty(msg)){
                        mActivity.normalToast(msg);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                // This check uses StringUtils.isEmpty, not the plain null test used in
                // readRecommend's failure callback.
                if(!StringUtils.isEmpty(error)){
                    mActivity.showFailedToast(error);

                }
            }
        }, this);


    }

}
