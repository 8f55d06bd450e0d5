/*
 * Runs the points transfer-out screen. It checks a recipient through api.User/checkUserNew, posts
 * the transfer to transferPayPointsNew, and can load the first page of account detail from
 * accountNew. All three POST the inherited requestMap, so keys put there by the activity or by an
 * earlier call go out with later requests as well. The check reports both success and failure back
 * to the activity, and a transfer that succeeds toasts the server message and closes the activity.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.IntegralDetails;
import com.velriro.pumeido.ui.activity.personalcenter.IntegralOutActivity;

/**
 * 页面上的逻辑
 */
public class IntegralOutPersenter extends BasePersenter<IntegralOutActivity> {
    private IntegralOutActivity mActivity;
    /**
     * Page number sent as "p"; both methods that set it use 1, so it never moves past the first
     * page here.
     */
    private int p;
    @Override
    public void persenterStart(IntegralOutActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

       /**
        * Posts api.User/accountNew for page 1 and, on success, parses the data into
        * IntegralDetails with Gson.
        */
       public void readRecommend(){
           String url = APPConfig.getBaseRequest("Home","api.User","accountNew");

           // Resetting to 1 overwrites any "p" an earlier call left in the shared map.
           p=1;
           requestMap.put("p", String.valueOf(p));
           mActivity.showLoading();
           MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
               @Override
               public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                   mActivity.hideLoading();
                   if (data !=null && isViewAttached()){
                       IntegralDetails userInfo = new Gson().fromJson(data.toString(),IntegralDetails.class);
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


    public void readRecommendTransfer(){
        // Posts the transfer with the activity's parameters in requestMap.
        String url = APPConfig.getBaseRequest("Home","api.User","transferPayPointsNew");
        // The transfer request also carries "p"="1", because it shares the same map.
        p=1;
        requestMap.put("p", String.valueOf(p));
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                mActivity.hideLoading();
                if (data !=null && isViewAttached()){
                   mActivity.normalToast(ResponseMassage);
                    // The activity closes only after a reply with non-null data while the view is
                    // attached; a failure keeps the screen open so the user can retry.
                    mActivity.finish();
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



        /**
         * Posts checkUserNew with whatever requestMap holds now, including any "p" left by the two
         * methods above.
         */
        public void readRecommendCheckUser(){
            String url = APPConfig.getBaseRequest("Home","api.User","checkUserNew");
            mActivity.showLoading();
            MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();
                    if (data !=null && isViewAttached()){
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        // The raw JSONObject goes to the activity, which reads the fields it
                        // needs.
                        mActivity.readRecommendUpdata(jsonObject);
                    }

                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    if(responseString!=null){
                        // Whatever the sign of the status code, the activity gets it as text along
                        // with the message, for example 404 becomes "404", and the toast follows.
                        if (statusCode>0){
                            mActivity.UpDataReadRecommendCheckUser(String.valueOf(statusCode),responseString);
                    }else{
                            mActivity.UpDataReadRecommendCheckUser(String.valueOf(statusCode),responseString);
                        }
                        mActivity.showFailedToast(responseString);
                    }
                }
            },this);
        }


}
