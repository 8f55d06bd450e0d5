/*
 * Drives the address list screen: loading the list, marking an address as default and deleting
 * one. readRecommend fetches the list and stores it on the activity. readRecommendDefault and
 * readRecommendDelete post their change and, when the server returns data, call readRecommend
 * again, so the screen is rebuilt from a fresh list rather than edited locally. Every request
 * sends the inherited requestMap, so the caller must put the fields each endpoint needs there
 * before each call.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AddressListBeen;
import com.velriro.pumeido.ui.activity.personalcenter.AddressActivity;

import java.util.HashMap;

/**
 * 收获地址
 * */
public class AddressPersenter extends BasePersenter<AddressActivity> {
    private AddressActivity mActivity;
    @Override
    public void persenterStart(AddressActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Calls readRecommendAddGoodsToCart with an empty HashMap and listeners whose bodies are
     * empty, so neither outcome has any effect on this screen.
     */
    public void test() {
        readRecommendAddGoodsToCart(new HashMap<>(), new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
            }
        });
    }

    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home", "api.User", "address_list_new");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();//隐藏等待框
                if (data != null&&isViewAttached()) {//判断是否请求到网络和页面是否被销毁
                    // This method parses with Gson, while the other presenters here use fastjson.
                    // The target is the whole AddressListBeen wrapper.
                    Gson gson=new Gson();
                    AddressListBeen addressList= gson.fromJson(data.toString(), AddressListBeen.class);
                    // Gson yields null for an empty payload. That case lands in the else branch
                    // and shows a generic error toast instead of clearing the list.
                    if(addressList!=null) {
                        // The parsed list is stored on the activity before the update call, so
                        // code running inside readRecommendUpdata already sees the new list.
                        mActivity.addressList=addressList;
                        mActivity.readRecommendUpdata(addressList);
                    }else {
                      mActivity.showFailedToast("出错了");
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                mActivity.hideLoading();//隐藏等待框
                if (error != null) {
                   mActivity.showFailedToast(error);
                }
            }
        }, this);
    }


    public void readRecommendDefault(){
        String url=APPConfig.getBaseRequest("Home", "api.User", "set_default");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null&&isViewAttached()) {
                    // On success the whole list is fetched again, which shows the loading dialog
                    // again until that second request finishes.
                    readRecommend();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                if(error!=null){
                    mActivity.showFailedToast(error);
                }
            }
        }, this);
    }
    public void readRecommendDelete(){
        String url=APPConfig.getBaseRequest("Home", "api.User", "del_address");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null&&isViewAttached()) {
                    readRecommend();

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                if(error!=null){
                    mActivity.showFailedToast(error);
                }
            }
        }, this);
    }
}
