/*
 * Fetches the first page of the user's points detail from api.User/accountNew and hands the
 * Gson-parsed IntegralDetails to the activity. persenterStart must run first to store the
 * activity. Before sending, readRecommend sets p to 1 and writes it into the inherited requestMap,
 * so each call asks for page 1 no matter what the map held.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.IntegralDetails;
import com.velriro.pumeido.ui.activity.personalcenter.IntegralActivity;

/**
 * 页面上的逻辑
 */
public class IntegralPersenter extends BasePersenter<IntegralActivity> {
    private IntegralActivity mActivity;
    /**
     * Page number; set to 1 on each call and sent as the string "1".
     */
    private int p;

    @Override
    public void persenterStart(IntegralActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 获取积分明细
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "accountNew");
        p=1;
        requestMap.put("p", String.valueOf(p));
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Gson maps the data string onto IntegralDetails by field name; a body that is
                    // not valid JSON for that type makes fromJson throw inside the success
                    // callback.
                    IntegralDetails userInfo = new Gson().fromJson(data.toString(),IntegralDetails.class);
                    mActivity.readRecommendUpdata(userInfo);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int statusCode, String responseString) {
                mActivity.hideLoading();
                // With a null message the failure is silent apart from the indicator closing.
                if (responseString != null) {
                    mActivity.showFailedToast(responseString);
                }
            }
        }, this);

    }

}
