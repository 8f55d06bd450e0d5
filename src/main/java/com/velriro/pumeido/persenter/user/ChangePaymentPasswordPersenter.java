/*
 * Handles both changing an existing payment password and setting one for the first time. Each path
 * posts the inherited requestMap to its own endpoint. On a success payload, both mark the cached
 * login user as having a payment password, store it back into the user info config, show the
 * server message and close ChangePaymentPasswordActivity. Failures hide loading and show the error
 * text when present. The two methods differ only in the endpoint, so any change to the success
 * handling has to be made in both.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.ChangePaymentPasswordActivity;

public class ChangePaymentPasswordPersenter extends BasePersenter<ChangePaymentPasswordActivity> {

    private ChangePaymentPasswordActivity mActivity;

    //设置用户信息
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();;
    @Override
    public void persenterStart(ChangePaymentPasswordActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }


    /**
     * @Param: []
     * @return: void
     * @Description: 修改支付密码（已设置）
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "updatePayPwd");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // loginUserBean was read once, when this presenter was built, so the flag is
                    // set on that same object and not on a fresh read. A has_pay_pwd of 1 marks
                    // the password as set.
                    loginUserBean.setHas_pay_pwd(1);

                    // 更新User信息 以便页面展示
                    BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUserBean);
                    mActivity.showSuccessToast(msg);
                    mActivity.finish();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }


    /**
     * @Param: []
     * @return: void
     * @Description: 设置支付密码
     */
    public void readRecommendSetPay() {
        // Same flow as readRecommend, aimed at the setPayPwd endpoint.
        String url = APPConfig.getBaseRequest("Home", "api.User", "setPayPwd");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // Written to the same bean read at construction, so calling both methods on
                    // one presenter updates one object each time.
                    loginUserBean.setHas_pay_pwd(1);

                    // 更新User信息 以便页面展示
                    BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUserBean);
                    mActivity.showSuccessToast(msg);
                    mActivity.finish();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
