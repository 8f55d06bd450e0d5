/*
 * Drives the gold-card application screen by sending requests to Home endpoints and routing the
 * replies back to the bound activity. persenterStart must run before any read method, because each
 * one calls mActivity to show a loading indicator. Every request sends the inherited requestMap,
 * so the caller puts the parameters into that map before calling. Each success path hides the
 * indicator first and touches the view with data only when the reply is non-null and the view is
 * still attached. Each failure path hides the indicator and toasts the server message when there
 * is one.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GoldCardApply;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplyActivity;

/**
 * 金卡申请
 */
public class GoldenCardApplyPersenter extends BasePersenter<GoldenCardApplyActivity> {


    /**
     * Set only by persenterStart and null until then, so a read method called earlier throws
     * NullPointerException on showLoading.
     */
    private GoldenCardApplyActivity mActivity;
    String response;

    @Override
    public void persenterStart(GoldenCardApplyActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Fetches application info from api.Apply/info with a map-style GET and hands the parsed
     * GoldCardApply to the activity.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Apply", "info");
        mActivity.showLoading();
        // The final argument passes this presenter to the request helper along with the two
        // listeners.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String responseCode, String ResponseMassage, Object data) {
                mActivity.hideLoading();
                // hideLoading has already run, so the indicator clears even when data is null or
                // the view has gone.
                if (data != null && isViewAttached()) {
                    // fastjson maps the data string onto GoldCardApply fields by name.
                    GoldCardApply userInfo = JSON.parseObject(data.toString(),GoldCardApply.class);
                    mActivity.UpdatareadRecommend(userInfo);

                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int statusCode, String responseString) {
                mActivity.hideLoading();
                // A null message skips the toast, but the indicator is already hidden.
                if(responseString!=null){
                    mActivity.showFailedToast(responseString);
                }
            }
        },this);

    }




        /**
         * Sends api.User/check_user_customs with the current requestMap, and on success parses the
         * reply data as a JSON object.
         */
        public void readRecommendCheck(){
            String url = APPConfig.getBaseRequest("Home","api.User","check_user_customs");
            mActivity.showLoading();
            MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();
                    if (data !=null && isViewAttached()){
                        JSON.parseObject(data.toString());
                    }
                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    if(responseString!=null){
                        mActivity.showFailedToast(responseString);
                    }
                }
            },this);

        }


        public void readRecommendSubmi(){
            // Submits the application to api.User/apply_customs_add with whatever requestMap
            // holds.
            String url = APPConfig.getBaseRequest("Home","api.User","apply_customs_add");
            mActivity.showLoading();
            MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();
                    if (data !=null && isViewAttached()){
                       // The toast shows the server's message text, not the payload, and the
                       // payload only has to be non-null.
                       mActivity.normalToast(ResponseMassage);
                    }
                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    // The toast is guarded by StringUtils.isEmpty here rather than by the plain
                    // null check used in the two methods above.
                    if (!StringUtils.isEmpty(responseString)){
                        mActivity.showFailedToast(responseString);
                    }

                }
            },this);

        }



        /**
         * Posts to the same api.Apply/info endpoint that readRecommend reads by GET, and on
         * success shows the server message instead of parsing the data.
         */
        public void readRecommendSubmInfo(){
            String url = APPConfig.getBaseRequest("Home","api.Apply","info");
            mActivity.showLoading();
            MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();
                    if (data !=null && isViewAttached()){
                        mActivity.normalToast(ResponseMassage);
                    }
                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    if (!StringUtils.isEmpty(responseString)){
                        mActivity.showFailedToast(responseString);
                    }
                }
            },this);
        }


}
