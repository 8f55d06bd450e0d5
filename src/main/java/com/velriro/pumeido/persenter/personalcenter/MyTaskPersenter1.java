/*
 * Serves a second task screen. readRecommend loads tasks from api.User/userTask as MyTask, and
 * readRecommendGetReward posts to api.User/getReward. After a reward request succeeds, the
 * activity's initData is called and the server message is shown. Both methods POST the inherited
 * requestMap, so parameters set for one stay in the map for the other.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyTask;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;

/**
 * 页面上的逻辑
 */
public class MyTaskPersenter1 extends BasePersenter<MyTaskActivity1> {
    private MyTaskActivity1 mActivity;

    @Override
    public void persenterStart(MyTaskActivity1 mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }


           /**
            * 用户任务
            */
            public void readRecommend(){
                // The same endpoint and parsing as MyTaskPersenter, but the result goes to
                // MyTaskActivity1.
                String url = APPConfig.getBaseRequest("Home","api.User","userTask");
                mActivity.showLoading();
                MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

                    @Override
                    public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                        mActivity.hideLoading();
                        if (data !=null && isViewAttached()){
                            MyTask userInfo = JSONObject.parseObject(data.toString(),MyTask.class);
                            mActivity.readRecommendUpdata(userInfo);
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
     * 完成任务
     */
            public void readRecommendGetReward(){
                // Posts getReward with whatever requestMap holds, so the activity must put any
                // needed parameters there first.
                String url = APPConfig.getBaseRequest("Home","api.User","getReward");
                MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                        mActivity.hideLoading();
                        if (data !=null && isViewAttached()){
                          // initData is called on the activity before the server message is
                          // toasted; the message is shown through showFailedToast on this success
                          // path.
                          mActivity.initData();
                            mActivity.showFailedToast(ResponseMassage);

                        }
                    }
                }, new OnRequestFailListener() {

                    @Override
                    public void onReqeustFail(int statusCode, String responseString) {
                        // Only a non-null message produces a toast here.
                        if(responseString!=null){
                            mActivity.showFailedToast(responseString);
                        }
                    }
                },this);
            }


}
