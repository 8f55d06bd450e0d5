/*
 * Loads the hot search keywords for SearchdActivity. After persenterStart has stored the activity,
 * readRecommend posts requestMap, parses the payload as a JSON array and passes the list to the
 * activity. The failure path only hides the loader and shows the message.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HotkeyWords;
import com.velriro.pumeido.ui.activity.homepage.SearchdActivity;

import java.util.List;

public class SearchPersenter extends BasePersenter<SearchdActivity> {
    private SearchdActivity mActivity;
    @Override
    public void persenterStart(SearchdActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Shows the loader before posting, and both callbacks hide it as their first step, whichever
     * outcome arrives.
     */
    public void readRecommend(){
        String URL = APPConfig.getBaseRequest("Home", "KeyWord", "getKeyWord");//接口地址
        mActivity.showLoading();//显示加载框
        MAFMobileRequest.postJsonRequest(URL, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();//隐藏等待框
                if (data != null&&isViewAttached()) {//判断是否请求到网络和页面是否被销毁
                    //数据赋值，根据需求操作
                    List<HotkeyWords> hotkeyWords = JSON.parseArray(data.toString(),HotkeyWords.class);

                    // The list reaches the activity as parsed: JSON.parseArray above makes one
                    // HotkeyWords per entry of the top-level array, and the activity gets no
                    // separate signal for an empty array.
                    mActivity.readRecommendUpdata(hotkeyWords);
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
