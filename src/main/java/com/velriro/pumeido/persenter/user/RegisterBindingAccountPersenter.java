/*
 * Backs the account-binding screen with three posts of the shared requestMap: bindOldUser,
 * send_validate_code and changeType. Each callback first returns if persenterDestory has nulled
 * the activity, then hides loading, then drops empty bodies or a detached view. The bind result
 * writes only the new token onto the stored login user. The change-type result is parsed into
 * NewUserRewards for the screen. The code request just shows the server message.
 */
package com.velriro.pumeido.persenter.user;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.BindOldUser;
import com.velriro.pumeido.model.NewUserRewards;
import com.velriro.pumeido.ui.activity.user.RegisterBindingAccountActivity;

public class RegisterBindingAccountPersenter extends BasePersenter<RegisterBindingAccountActivity> {
    /**
     * Cleared in persenterDestory; every callback in this class tests it before use.
     */
    private RegisterBindingAccountActivity mActivity;

    @Override
    public void persenterStart(RegisterBindingAccountActivity Activity) {
        mActivity = Activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User",
                "bindOldUser");


        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                // Returns before hideLoading, since once the screen is gone there is nothing to
                // hide.
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (obj == null || !isViewAttached()) return;
                BindOldUser.UserBean userBean = JSON.parseObject(obj.toString(),
                        BindOldUser.class).getUser();
                // Unlike the old-account binding flow, the login flag is not set here; only the
                // token is replaced on the user already stored.
                LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                loginUserBean.setToken(userBean.getToken());
                MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
                mActivity.upDateReadRecommend();

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    public void readRecommendRegister() {
        // Raw-path form of getBaseRequest, the same validation-code path RegisterPersenter posts
        // to.
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");

        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (obj == null || !isViewAttached()) return;
                // statCode is not checked; any non-null body shows msg as a success toast.
                mActivity.showSuccessToast(msg);

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    public void readRecommendChangeType() {
        String url = APPConfig.getBaseRequest("Home", "api.User",
                "changeType");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (obj == null || !isViewAttached()) return;
                // The body is parsed into NewUserRewards and handed to the screen after the server
                // message has been shown.
                NewUserRewards newUserRewards=JSON
                        .parseObject(obj.toString(), NewUserRewards.class);
                mActivity.showSuccessToast(msg);
                mActivity.UpDataChangeType(newUserRewards);


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                if (mActivity == null) return;
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }
}
