/*
 * Posts the forgotten payment password request from ForgetPaymentPasswordActivity using the fields
 * in the inherited requestMap. Any success reply with a non-null payload shows the server message
 * and closes the screen, with no check of the reply code. A failure hides loading and shows its
 * text when present. mActivity comes from persenterStart, which must precede readRecommend.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.ForgetPaymentPasswordActivity;

public class ForgetPaymentPasswordPersenter extends BasePersenter<ForgetPaymentPasswordActivity> {

    private ForgetPaymentPasswordActivity mActivity;

    @Override
    public void persenterStart(ForgetPaymentPasswordActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }


    /**
     * @Param: []
     * @return: void
     * @Description: 忘记支付密码
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "forgetPayPwd");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {

                    mActivity.showSuccessToast(msg);
                    mActivity.finish();

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                // Loading is cleared on every failure, even when strMsg is null and no toast
                // follows.
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
