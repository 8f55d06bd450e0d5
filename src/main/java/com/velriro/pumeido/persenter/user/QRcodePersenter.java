/*
 * Loads invite and share data for the QR code screen. readRecommend posts requestMap to
 * getInviteInfo and passes two string fields of the JSON answer to Updata. readRecommendlinkShare
 * posts the same map to linkShare and hands a parsed ShareBeen to UpDataShare. Both show loading
 * first and hide it on any answer. Both need persenterStart to have stored the activity.
 */
package com.velriro.pumeido.persenter.user;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ShareBeen;
import com.velriro.pumeido.ui.activity.user.QRcodeActivity;

public class QRcodePersenter extends BasePersenter<QRcodeActivity> {
    private QRcodeActivity mActivity;

    @Override
    public void persenterStart(QRcodeActivity Activity) {
        mActivity = Activity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.login",
                "getInviteInfo");


        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                if(obj==null||!isViewAttached()) return;
                // Fields are read by name; fastjson's getString returns null for a missing key, so
                // Updata can receive null for basic_url or qr_img.
                JSONObject jsonObject=JSONObject.parseObject(obj.toString());
                mActivity.Updata(jsonObject.getString("basic_url"),jsonObject.getString("qr_img"));
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                // hideLoading runs first so the spinner clears; a null message shows no toast.
                mActivity.hideLoading();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }
    public void readRecommendlinkShare() {
        String url = APPConfig.getBaseRequest("Home", "api.Share",
                "linkShare");

        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                if(obj==null||!isViewAttached()) return;
                // The whole body is mapped onto ShareBeen; statCode is not consulted.
                ShareBeen shareBeen=JSONObject.parseObject(obj.toString(),ShareBeen.class);
                mActivity.UpDataShare(shareBeen);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                // Same failure handling as readRecommend: clear loading, then toast any message.
                mActivity.hideLoading();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }
}
