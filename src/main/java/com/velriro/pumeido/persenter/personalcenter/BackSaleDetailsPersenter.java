/*
 * Shows the details of one after-sale request in BackSaleDetailsActivity and lets the user cancel
 * it. readRecommend fetches the details and readRecommendcancelApply withdraws the request, both
 * through getJsonMapUrlRequest with the inherited requestMap. The caller must fill that map before
 * either call, and persenterStart must have run first. After a successful cancel the activity is
 * closed rather than refreshed.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AfterSaleDetails;
import com.velriro.pumeido.ui.activity.personalcenter.BackSaleDetailsActivity;

public class BackSaleDetailsPersenter extends BasePersenter<BackSaleDetailsActivity> {
    private BackSaleDetailsActivity mActivity;
    @Override
    public void persenterStart(BackSaleDetailsActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Each call shows the loading dialog, and whichever callback fires hides it before doing
     * anything else.
     */
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home", "api.Order", "return_goods_info_new");
        mActivity.showLoading();//显示加载框

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();//隐藏等待框
                if (data != null&&isViewAttached()) {//判断是否请求到网络和页面是否被销毁
                    //数据赋值，根据需求操作
                    AfterSaleDetails afterSaleDetails= JSONObject.parseObject(data.toString(),AfterSaleDetails.class);
                    mActivity.readRecommendUpdata(afterSaleDetails);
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
     * Withdraws the request. It sends the same requestMap field as readRecommend, so the keys set
     * for loading the details go out here too unless the caller changes them in between.
     */
    public void readRecommendcancelApply(){
        String url=APPConfig.getBaseRequest("Home", "api.Order", "return_goods_cancel");
        mActivity.showLoading();//显示加载框
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();//隐藏等待框
                if (data != null&&isViewAttached()) {//判断是否请求到网络和页面是否被销毁
                    // The message is toasted and the screen closed only when data is non-null and
                    // the view is attached. Otherwise the screen stays open with the loader
                    // already hidden.
                    mActivity.normalToast(msg);
                    mActivity.finish();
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
}
