/*
 * Loads one page of rebate log entries for the share list screen. readRecommend copies the page
 * index of the screen's refresh list into requestMap under key p, sends the request, and passes
 * the parsed ShareList back to the screen. Which page is fetched depends entirely on what that
 * list reports at call time.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ShareList;
import com.velriro.pumeido.ui.activity.personalcenter.ShareListActivity;

public class ShareListPersenter extends BasePersenter<ShareListActivity> {
    /**
     * Set by persenterStart, and readRecommend reads its list field directly, so the start call
     * must come first.
     */
    private ShareListActivity mActivity;
    @Override
    public void persenterStart(ShareListActivity activity) {
        this.mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home", "api.Distribute", "rebateLog");
        // Overwrites any earlier p on each call, so a page index of 2 sends p=2.
        requestMap.put("p",String.valueOf(mActivity.superrefreshpreloadrecycle.getPageIndex()));
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override

            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                // Processing stops when value is null or isViewAttached reports false, so
                // readRecommendUpdata is only reached with a response body.
                if(value==null||!isViewAttached())return;
                ShareList separateShipment = JSONObject.parseObject(value.toString(), ShareList.class);
                mActivity.readRecommendUpdata(separateShipment);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                mActivity.hideLoading();
                // A failure with a null message only clears loading.
                if (s != null) mActivity.showFailedToast(s);
            }
        },this);
    }
}
