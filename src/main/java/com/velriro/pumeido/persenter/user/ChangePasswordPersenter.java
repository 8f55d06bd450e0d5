/*
 * Sends the login password change for ChangePasswordActivity, showing loading while the request
 * runs and the server message when it ends. A success reply closes the screen only when its code
 * contains "1", and a failure shows the error text. readRecommend reads mActivity right away, so
 * persenterStart must come first.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.ChangePasswordActivity;

public class ChangePasswordPersenter extends BasePersenter<ChangePasswordActivity> {

    private ChangePasswordActivity mActivity;


    @Override
    public void persenterStart(ChangePasswordActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }



    /**
     * @Param: []
     * @return: void
     * @Description: 修改登录密码
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "password");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    //根据返回码 判断是否关闭页面

                    if (code.contains("1")){
                        mActivity.finish();
                    }

                    mActivity.showSuccessToast(msg);


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                // A null failure message gives no toast, but loading is still hidden.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        },this);
    }
}
