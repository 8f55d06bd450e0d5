/*
 * Loads the user's task data from api.User/userTask with a POST of the inherited requestMap and
 * passes the fastjson-parsed MyTask to the activity. persenterStart must run before readRecommend,
 * because the method calls the stored activity at once to show loading. On failure the indicator
 * is hidden and the server message is toasted when it is not null.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyTask;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity;

/**
 * 页面上的逻辑
 */
public class MyTaskPersenter extends BasePersenter<MyTaskActivity> {
    private MyTaskActivity mActivity;

    @Override
    public void persenterStart(MyTaskActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }


           /**
            * 用户任务
            */
            public void readRecommend(){
                String url = APPConfig.getBaseRequest("Home","api.User","userTask");
                mActivity.showLoading();
                MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                        mActivity.hideLoading();
                        if (data !=null && isViewAttached()){
                            // fastjson maps the data string onto MyTask by field name.
                            MyTask userInfo = JSONObject.parseObject(data.toString(),MyTask.class);
                            mActivity.readRecommendUpdata(userInfo);
                        }
                    }
                }, new OnRequestFailListener() {

                    @Override
                    public void onReqeustFail(int statusCode, String responseString) {
                        mActivity.hideLoading();
                        // A null message leaves the failure with no toast.
                        if(responseString!=null){
                            mActivity.showFailedToast(responseString);
                        }
                    }
                },this);
            }



}
