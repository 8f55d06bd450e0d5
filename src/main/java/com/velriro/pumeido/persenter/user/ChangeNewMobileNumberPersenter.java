/*
 * Submits the new mobile number. When the server returns a payload, it writes that number into the
 * stored login user and closes ChangeNewMobileNumberActivity. persenterDestory clears mActivity
 * and both callbacks check it first, so a reply that arrives after teardown is dropped instead of
 * touching the activity.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.ChangeNewMobileNumberActivity;

public class ChangeNewMobileNumberPersenter extends BasePersenter<ChangeNewMobileNumberActivity>{
    private ChangeNewMobileNumberActivity mActivity;


    @Override
    public void persenterStart(ChangeNewMobileNumberActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {
        // Cleared here so that the request callbacks below can tell the screen is gone and return
        // early.
        mActivity = null;
    }



    /**
     * @Param: []
     * @return: void
     * @Description: 更换新手机号
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "mobile_validate");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                // A reply that comes after persenterDestory finds mActivity null and stops here,
                // before hideLoading.
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // The kept login user takes the new number, so the screens that read it show it.
                    LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                    // The new number is read back from requestMap under confirm_mobile, so the
                    // caller must have put it there before readRecommend. The stored user gets
                    // whatever that key holds.
                    loginUser.setMobile(requestMap.get("confirm_mobile"));
                    MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUser);

                    //关闭页面
                    mActivity.showSuccessToast(msg);
                    mActivity.finish();

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        },this);
    }
}
