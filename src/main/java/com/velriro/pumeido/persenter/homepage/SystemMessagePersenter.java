/*
 * Loads one page of system messages for SystemMessageActivity. Each call reads the current page
 * index from the activity's messagelist and sends it with requestMap. The response is parsed into
 * a single SystemMessage and handed back through UpdataReadrecommend, so paging depends on the
 * index messagelist holds when readRecommend is called.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SystemMessage;
import com.velriro.pumeido.ui.activity.homepage.SystemMessageActivity;

public class SystemMessagePersenter extends BasePersenter<SystemMessageActivity> {
    private SystemMessageActivity mActivity;
    @Override
    public void persenterStart(SystemMessageActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity=mActivity;
    }

    public void readRecommend(){
        // The page number goes into requestMap under "p" as a string before the request is sent,
        // so it reflects messagelist's index at the moment of the call. Calling again without that
        // index changing requests the same page.
        requestMap.put("p", String.valueOf(mActivity.messagelist.getPageIndex()));

        String url=APPConfig.getBaseRequest("Home", "api.Message", "messageList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null&&isViewAttached()) {
                    SystemMessage message = JSON.parseObject(data.toString(),SystemMessage.class);
                    mActivity.UpdataReadrecommend(message);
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
}
