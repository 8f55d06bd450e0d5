/*
 * Saves, edits and loads a single shipping address for AddAddressActivity. readRecommend and
 * readRecommendEdtor both post requestMap and, on success, show the server message and close the
 * screen. readRecommendAddressInfo fetches one address and passes it to the activity's
 * UpdataReadRecommend. All three send the form data from requestMap, which the caller fills first,
 * and all need persenterStart to have run.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AddressListBeen;
import com.velriro.pumeido.ui.activity.personalcenter.AddAddressActivity;

public class AddAddressPersenter extends BasePersenter<AddAddressActivity> {
       private AddAddressActivity mActivity;

    public AddressListBeen addressList = null;
    @Override
    public void persenterStart(AddAddressActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Creates a new address. Success is judged by the success callback alone: data is not checked,
     * and the activity finishes right after toasting msg.
     */
    public void readRecommend() {
        String URL = APPConfig.getBaseRequest("Home", "api.User", "add_address");//接口地址
        mActivity.showLoading();//显示加载框
        MAFMobileRequest.postJsonRequest(URL, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
               mActivity.hideLoading();
                mActivity.showSuccessToast(msg);
               mActivity.finish();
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
    /**
     * Submits changes to an existing address. Unlike readRecommend it shows no loading dialog, and
     * on failure it only toasts, so the screen stays open.
     */
    public void readRecommendEdtor(){
        String URL=APPConfig.getBaseRequest("Home", "api.User", "edit_address");
        MAFMobileRequest.postJsonRequest(URL, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
               mActivity.showSuccessToast(msg);
               mActivity.finish();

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
    public void readRecommendAddressInfo(){
        String url=APPConfig.getBaseRequest("Home", "api.User", "address_info");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                // Returns without touching the form when the payload is null or its text is empty,
                // so a missing address leaves the fields as they were.
                if(data==null||StringUtils.isEmpty(data.toString()))return;
                // The payload is one address object, parsed as the nested
                // AddressListBeen.AddressList type rather than the whole list wrapper.
                AddressListBeen.AddressList addressList= JSON.parseObject( data.toString(),AddressListBeen.AddressList.class);
                mActivity.UpdataReadRecommend(addressList);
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
