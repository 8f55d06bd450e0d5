/*
 * Loads the user's coupons for GiftVoucherActivity with one POST and hands them to the activity as
 * a list. Once the payload is non-null and the view is attached, fastjson parses it as a JSON
 * array of GiftVoucherList items. persenterStart must run first, since the stored activity shows
 * and hides the loading indicator.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CollectionResult;
import com.velriro.pumeido.model.GiftVoucherList;
import com.velriro.pumeido.ui.activity.personalcenter.GiftVoucherActivity;

import java.util.List;

public class GiftVoucherPersenter extends BasePersenter<GiftVoucherActivity> {
    private GiftVoucherActivity mActivity;
    public CollectionResult collectionResult;
    @Override
    public void persenterStart(GiftVoucherActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Sends the inherited requestMap with its current contents. A failure with a non-null message
     * is shown as a toast after the indicator is hidden.
     */
    public void readRecommend(){
        String TypeUrl = APPConfig.getBaseRequest("Home","api.Coupon","userCoupon");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                if (mDatas != null) {
                    if (isViewAttached()) {
                        String d = mDatas.toString();
                        List<GiftVoucherList> model = JSONObject.parseArray(mDatas.toString(),GiftVoucherList.class);
                        mActivity.readRecommendUpdata(model);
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
}
