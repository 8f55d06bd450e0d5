/*
 * Loads either the group-buy list or the set-meal list for GroupBuyingActivity. readRecommend
 * picks the endpoint from its type argument, which is final so both callbacks can read it. type
 * must be non-null, because equals is called on it. The method posts the inherited requestMap as
 * JSON; on success it maps the payload with Gson into one of two models and calls the matching
 * view update. Failures hide the indicator and toast the message.
 */
package com.velriro.pumeido.persenter.homepage;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GroupBuying;
import com.velriro.pumeido.model.SetMeal;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;

public class GroupBuyingPersenter extends BasePersenter<GroupBuyingActivity> {
    private GroupBuyingActivity mActivity;
    @Override
    public void persenterStart(GroupBuyingActivity groupBuyingActivity) {
        mActivity = groupBuyingActivity;
    }

    @Override
    public void persenterDestory() {

    };
    /**
    * 功能描述：团购/套餐
    */
    public void readRecommend(final String type) {
        //判断是否套餐，获取对应数据  1团购   2套餐
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Goods",type.equals("2") ? "getSeriesGoodsList":"getGroupBuyGoodsList");
        // The indicator is shown only after the endpoint has been chosen from type; both callbacks
        // hide it again.
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    // The model is picked by type.contains("2"). With "2" the payload is parsed as
                    // SetMeal for UpDataRecommend; with "1" it is parsed as GroupBuying for
                    // UpDataRecommend2.
                    if (type.contains("2")){
                        Gson gson=new Gson();
                        SetMeal inviteUser=new SetMeal();
                        inviteUser=gson.fromJson(data.toString(),SetMeal.class);
                        mActivity.UpDataRecommend(inviteUser);//套餐
                    }else {
                        Gson gson=new Gson();
                        GroupBuying inviteUser=new GroupBuying();
                        inviteUser=gson.fromJson(data.toString(),GroupBuying.class);
                        mActivity.UpDataRecommend2(inviteUser);//团购
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String error) {
                mActivity.hideLoading();
                if (null != error){
                    mActivity.showFailedToast(error);
                }
            }
        },this);
    }
}
