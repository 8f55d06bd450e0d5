/*
 * Fetches one member record for the SVIP screen and hands it to SVIPActivity. persenterStart
 * stores the activity, and readRecommend must come after it, because the request setup and both
 * callbacks call through mActivity. The request body is the requestMap inherited from
 * BasePersenter, so a caller fills it before calling readRecommend.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Member;
import com.velriro.pumeido.ui.activity.homepage.SVIPActivity;

public class SVIPPersenter extends BasePersenter<SVIPActivity> {
    private SVIPActivity mActivity;
    @Override
    public void persenterStart(SVIPActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Posts requestMap to the Home/api.Distribute/member endpoint and parses the payload as a
     * single Member object.
     */
    public void readRecommend(){
        String URL = APPConfig.getBaseRequest("Home", "api.Distribute", "member");//接口地址
        mActivity.showLoading();//显示加载框
        MAFMobileRequest.postJsonRequest(URL, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();//隐藏等待框
                // A null payload or a detached view skips parsing and leaves the screen as it was;
                // the loading dialog has already been hidden either way.
                if (data != null&&isViewAttached()) {//判断是否请求到网络和页面是否被销毁
                    //数据赋值，根据需求操作
                    Member member =  JSONObject.parseObject(data.toString(),Member.class);

                    mActivity.readRecommendUpdata(member);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                mActivity.hideLoading();//隐藏等待框
                // Only a null message is dropped; an empty one still reaches the toast.
                if (error != null) {
                    mActivity.showFailedToast(error);
                }

            }
        }, this);
    }
}
