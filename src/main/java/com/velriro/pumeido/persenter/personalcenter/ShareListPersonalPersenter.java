/*
 * Drives the personal rebate screen with two POST requests that both send the inherited
 * requestMap. readRecommend fetches a page of rebate log entries as a ShareList, and
 * readRecommendInformation fetches a summary as a RebateLogSum. Each request shows loading while
 * in flight and reports through its own update method on the screen. Because the map is shared, a
 * p value set by readRecommend is also sent by any later readRecommendInformation call.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.RebateLogSum;
import com.velriro.pumeido.model.ShareList;
import com.velriro.pumeido.ui.activity.personalcenter.ShareListPersonalActivity;

public class ShareListPersonalPersenter extends BasePersenter<ShareListPersonalActivity> {
    private ShareListPersonalActivity mActivity;

    @Override
    public void persenterStart(ShareListPersonalActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Sets p before the URL is built. It carries the list's current page index, so index 1 sends
     * p=1.
     */
    public void readRecommend(){
        requestMap.put("p",String.valueOf(mActivity.superrefreshpreloadrecycle.getPageIndex()));
        String url= APPConfig.getBaseRequest("Home", "api.Distribute", "rebateLogList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                if (value == null||!isViewAttached()) return;
                // Parsed into ShareList, the same model the share list screen uses, and delivered
                // through UpdatareadRecommend.
                ShareList recommendType = JSONObject.parseObject(value.toString(), ShareList.class);
                mActivity.UpdatareadRecommend(recommendType);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                mActivity.hideLoading();
                if (s != null) mActivity.showFailedToast(s);
            }
        },this);
    }
    /**
     * Sends requestMap as it stands without touching p, so any p left by readRecommend goes along.
     */
    public void readRecommendInformation(){
        String url= APPConfig.getBaseRequest("Home", "api.Distribute", "rebateLogSum");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                // A null body or a false isViewAttached skips parsing, so
                // UpdataRecommendInformation never receives a null summary from this path.
                if (value == null||!isViewAttached())return;
                RebateLogSum mrebateLogSum = JSONObject.parseObject(value.toString(), RebateLogSum.class);
                mActivity.UpdataRecommendInformation(mrebateLogSum);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                mActivity.hideLoading();
                if (s != null) mActivity.showFailedToast(s);
            }
        },this);
    }
}
