/*
 * Fetches the user's bank card details and the list of selectable banks for
 * BankCardInformationActivity, and posts edited card data back. Every callback uses the activity
 * stored by persenterStart. All three requests send the shared inherited requestMap, so whatever
 * the activity has put there goes with each call. The GET and the POST both target the
 * bankCardInfo action: the GET reads the saved card and the POST saves it. Only readRecommend
 * shows the loading indicator, yet every success callback hides it.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.BankList;
import com.velriro.pumeido.model.UserBankDetails;
import com.velriro.pumeido.ui.activity.personalcenter.BankCardInformationActivity;

public class BankCardInformationPersenter extends BasePersenter<BankCardInformationActivity> {
    private BankCardInformationActivity mActivity;

    @Override
    public void persenterStart(BankCardInformationActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Reads the saved card with a GET and hands the parsed UserBankDetails to the activity.
     */
    public void readRecommend(){
        String TypeUrl = APPConfig.getBaseRequest("Home","api.User","bankCardInfo");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                // mDatas is converted null-safely here, so a null payload is skipped by the check
                // below.
                String data = String.valueOf(mDatas);
                if (mDatas != null) {
                    if (isViewAttached()) {
                        UserBankDetails model = JSON.parseObject(mDatas.toString(), UserBankDetails.class);
                        mActivity.UpDataReadRecommend(model);
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                if (Msg==null)
                    return;
                // A failure with code 0 and a message is dropped silently; any other code shows
                // the message.
                if(Code!=0){
                    mActivity.showFailedToast(Msg);
                }

            }
        }, this);
    }

    /**
     * Loads the bank list for the picker popup. It does not show the loading indicator itself, but
     * its success path hides it anyway.
     */
    public void readRecommendBankList(){
        String TypeUrl = APPConfig.getBaseRequest("Home", "api.User", "bankList");
        MAFMobileRequest.getJsonMapUrlRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                String data = String.valueOf(mDatas);
                if (mDatas != null) {
                    if (isViewAttached()) {
                        // The payload is parsed as one BankList object, not as an array.
                        BankList model = JSON.parseObject(mDatas.toString(), BankList.class);
                        mActivity.UpDataShowPopu(model);
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                // This failure path does not call hideLoading, so any indicator shown elsewhere
                // stays up.
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
    /**
     * Posts requestMap to the same bankCardInfo action that the GET reads from. Success needs only
     * a non-null payload and an attached view, and the payload is never parsed.
     */
    public void readRecommendBankCardInfot(){
        String TypeUrl = APPConfig.getBaseRequest("Home", "api.User", "bankCardInfo");
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                String data = String.valueOf(mDatas);
                if (mDatas != null) {
                    if (isViewAttached()) {
                        mActivity.UpDataSaveSuccess();
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
}
