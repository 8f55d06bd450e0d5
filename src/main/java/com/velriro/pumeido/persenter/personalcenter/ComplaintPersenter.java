/*
 * Loads feedback categories for ComplaintActivity and submits a suggestion, closing the screen
 * once the server accepts it. persenterDestory clears the activity reference, and each callback
 * checks for that null first, so a reply that arrives after destroy does nothing. Both requests
 * send the inherited requestMap, so the suggestion fields must already be in it when
 * readRecommendSuggestion is called.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONArray;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Feedback;
import com.velriro.pumeido.ui.activity.personalcenter.ComplaintActivity;

import java.util.List;

public class ComplaintPersenter extends BasePersenter<ComplaintActivity> {
    private ComplaintActivity mActivity;
    @Override
    public void persenterStart(ComplaintActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {
        // Drop the activity reference so it is not retained after destroy.
        mActivity=null;

    }
    /**
     * GETs the categories and parses the payload with fastjson as a JSON array of Feedback items.
     */
    public void readRecommend(){
        String Url = APPConfig.getBaseRequest("Home","api.Suggestion","getCate");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(Url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                // Checked before hideLoading because the activity is null after persenterDestory.
                if (mActivity==null)
                    return;
                mActivity.hideLoading();
                if (mDatas != null) {
                    // Both the null test above and this attachment check must pass before the list
                    // is handed over.
                    if (isViewAttached()) {
                        List<Feedback> feedback = JSONArray.parseArray(mDatas.toString(), Feedback.class);
                        mActivity.UpDataRecommend(feedback);
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                if (mActivity==null)
                    return;
                mActivity.hideLoading();
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
    /**
     * Posts the suggestion. On success it shows the server's info text and then finishes the
     * activity, so the toast is issued before the screen closes.
     */
    public void readRecommendSuggestion(){
        String Url = APPConfig.getBaseRequest("Home","api.Suggestion","add");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(Url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                if (mActivity==null)
                    return;
                mActivity.hideLoading();
                if (mDatas != null) {
                    if (isViewAttached()) {
                        mActivity.normalToast(info);
                        mActivity.finish();
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                if (mActivity==null)
                    return;
                mActivity.hideLoading();
                // A null message returns once the indicator is hidden, so the user sees no error
                // text.
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
}
