/*
 * Sends the forgotten-password reset for ForgetPasswordActivity and reports the server's message.
 * A success payload always gives a toast, and only a reply code containing "1" also closes the
 * screen. The failure path hides loading and shows the error text when it is non-null.
 * persenterStart must run first because readRecommend uses mActivity at once.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.ForgetPasswordActivity;

public class ForgetPasswordPersenter extends BasePersenter<ForgetPasswordActivity>{

    private ForgetPasswordActivity mActivity;



    @Override
    public void persenterStart(ForgetPasswordActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }



    /**
     * @Param: []
     * @return: void
     * @Description: 忘记密码 重置密码
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "findPassword");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    //根据返回码 判断是否关闭页面

                    if (code.contains("1")) {

                        mActivity.showSuccessToast(msg);
                        mActivity.finish();

                    } else {
                    // This toast runs for a non-null success payload when the block above did not
                    // run.
                    mActivity.showSuccessToast(msg);
                    }


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                // hideLoading runs before the null check, so the loading state clears even when
                // there is no message.
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        },this);
    }
}
