/*
 * Handles an electronic-balance transfer screen with two POST calls that send the same inherited
 * requestMap. readRecommendCheckUser calls the checkUserNew endpoint and passes back the raw
 * JSONObject. readRecommend calls transferElectronicNew and passes back a parsed
 * ElectronicTurnOut. Both toast the response tag before delivering data. Neither method enforces
 * an order between the two calls; whatever parameters the map holds at call time are sent.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ElectronicTurnOut;
import com.velriro.pumeido.ui.activity.personalcenter.TurnOutActivity;

public class TurnOutPersenter  extends BasePersenter<TurnOutActivity>{
    private TurnOutActivity mActivity;

    @Override
    public void persenterStart(TurnOutActivity mainActivity) {
        this.mActivity =mainActivity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Sends the transfer request and, on a non-null response, toasts tag and then parses value
     * into ElectronicTurnOut for UpDataReadRecommend.
     */
    public void readRecommend( ) {
        String url= APPConfig.getBaseRequest("Home", "api.User", "transferElectronicNew");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                if(value==null||!isViewAttached())return;
                    // The tag toast comes before parsing, so it is already shown if parsing value
                    // throws afterwards.
                    mActivity.normalToast(tag);
                ElectronicTurnOut ElectronicTurnOut= JSON.parseObject(value.toString(),ElectronicTurnOut.class);
                mActivity.UpDataReadRecommend(ElectronicTurnOut);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String desc) {
                mActivity.hideLoading();
                if (desc != null) mActivity.showFailedToast(desc);
            }
        },this);
    }
    /**
     * Uses the same requestMap as readRecommend, so parameters put there for one call are also
     * sent by the other.
     */
    public void readRecommendCheckUser( ){
        String url= APPConfig.getBaseRequest("Home", "api.User", "checkUserNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                if(value==null||!isViewAttached())return;
                mActivity.normalToast(tag);
                // Parsed as a generic JSONObject instead of a model class, which leaves field
                // access to UpDataReadRecommendCheckUser.
                JSONObject jb = JSON.parseObject(value.toString());
                mActivity.UpDataReadRecommendCheckUser(jb);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String desc) {
                // A null desc only hides loading.
                mActivity.hideLoading();
                if (desc != null) mActivity.showFailedToast(desc);
            }
        },this);
    }
}
