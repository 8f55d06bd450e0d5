/*
 * Loads the member list for FansActivity with one GET, parses the payload with fastjson as a
 * single Fans object, and passes it to the activity. persenterStart must run before readRecommend
 * because the stored activity shows and hides the loading indicator. The request sends the
 * inherited requestMap, so any values the activity put there go with it.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Fans;
import com.velriro.pumeido.ui.activity.personalcenter.FansActivity;

public class FansPersenter extends BasePersenter<FansActivity> {
    private FansActivity mActivity;

    @Override
    public void persenterStart(FansActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * The loading indicator is hidden first in both callbacks, before any null or attachment
     * check, so either reply clears it.
     */
    public void readRecommend(){
        String TypeUrl = APPConfig.getBaseRequest("Home","api.Distribute","memberList");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                // A null payload or a detached view leaves the current member list in place.
                if (mDatas != null) {
                    if (isViewAttached()) {
                        Fans model = JSONObject.parseObject(mDatas.toString(),Fans.class);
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
