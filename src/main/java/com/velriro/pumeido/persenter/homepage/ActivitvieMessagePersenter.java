/*
 * Loads one page of activity messages for ActivitvieMessageActivity. persenterStart must run first
 * to store the view, because readRecommend reads the page index from the view's message list and
 * every callback writes to it. The index goes into the inherited requestMap, which is posted as
 * JSON to the Home/api.Message/messageList endpoint. On success the payload is parsed with
 * fastjson into a SystemMessage for UpdataReadrecommend; on failure the message text is shown as a
 * toast. The loading indicator is shown before the request and hidden in both callbacks.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SystemMessage;
import com.velriro.pumeido.ui.activity.homepage.ActivitvieMessageActivity;

/**
 * 我的-活动消息表的presenter层
 */

public class ActivitvieMessagePersenter extends BasePersenter<ActivitvieMessageActivity> {
    private ActivitvieMessageActivity mActivity;

    @Override
    public void persenterStart(ActivitvieMessageActivity activitvieMessageActivity) {
        mActivity = activitvieMessageActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity=mActivity;
    }

    /**
    * 功能描述：活动消息接口
    */
    public void readRecommend() {
        // The page number is read when the call is made, so the view must set its page index
        // first; it is sent as a string, so page 3 becomes "3".
        requestMap.put("p", String.valueOf(mActivity.messagelist.getPageIndex()));
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Message", "messageList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(fullUrl, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // hideLoading runs before this check, so the indicator is cleared even when the
                // payload is null or the view is gone; only the parsing and the view update are
                // skipped.
                if(null != data && isViewAttached()){
                    SystemMessage systemMessage= JSON.parseObject(data.toString(), SystemMessage.class);
                    mActivity.UpdataReadrecommend(systemMessage);
                }
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                mActivity.hideLoading();
                if (null != msg){
                    mActivity.showFailedToast(msg);
                }
            }

        },this);
    }

}
