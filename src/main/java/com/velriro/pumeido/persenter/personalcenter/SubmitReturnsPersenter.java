/*
 * Submits a return request and closes the submission screen once the server answers with a body.
 * readRecommend posts the inherited requestMap to the return_goods_info_new endpoint. On a
 * non-null response it shows the tag string as a toast and finishes the activity; on failure it
 * shows the error message instead.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.personalcenter.SubmitReturnsActivity;

import java.util.HashMap;

public class SubmitReturnsPersenter extends BasePersenter<SubmitReturnsActivity> {
    private SubmitReturnsActivity mActivity;

    @Override
    public void persenterStart(SubmitReturnsActivity companyAssociatedGoodActivity) {
        this.mActivity = companyAssociatedGoodActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Calls the inherited readRecommendAddGoodsToCart with an empty parameter map and listeners
     * that ignore both outcomes, so nothing reaches the screen.
     */
    public void test() {
        readRecommendAddGoodsToCart(new HashMap<String, String>(), new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String desc) {

            }
        });
    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order" , "return_goods_info_new");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                if (value == null || !isViewAttached()) return;

                // The toast text comes from tag, not value; value only has to be non-null to get
                // here.
                mActivity.normalToast(tag);
                // Finishing right after the toast closes the screen on success, while the failure
                // path leaves it open with the error toast.
                mActivity.finish();
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String desc) {
                mActivity.hideLoading();
                if (desc != null) mActivity.showFailedToast(desc);
            }
        }, this);
    }
}
