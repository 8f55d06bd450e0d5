/*
 * Backs the screen shown after an after-sale request is submitted: readRecommend loads the request
 * details and readRecommendCancel withdraws it. Both go through getJsonMapUrlRequest with the
 * inherited requestMap and show the loading dialog until a callback arrives. A cancel keeps the
 * activity open and asks it to update its button, so the user stays on the same page after
 * withdrawing.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AfterSaleDetails;
import com.velriro.pumeido.ui.activity.personalcenter.ApplySuccessActivity;

public class ApplySuccessPersenter extends BasePersenter<ApplySuccessActivity> {
    private ApplySuccessActivity mActivity;
    @Override
    public void persenterStart(ApplySuccessActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String Url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_info_new");
        mActivity.showLoading();//显示加载框

        MAFMobileRequest.getJsonMapUrlRequest(Url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // The details payload is parsed as AfterSaleDetails, the same type and
                    // endpoint that BackSaleDetailsPersenter uses.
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
     * Withdraws the request. It uses the same endpoint as BackSaleDetailsPersenter's cancel, but
     * that one closes its screen while this one stays open.
     */
    public void readRecommendCancel() {
        String Url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_cancel");
        mActivity.showLoading();//显示加载框

        MAFMobileRequest.getJsonMapUrlRequest(Url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Both steps run only when data is non-null and the view is attached, so a
                    // success without payload neither toasts nor changes the button.
                    mActivity.normalToast(msg);
                    mActivity.UpdatButton();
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
