/*
 * Binds an old account to the current login by posting the shared requestMap to the bindOldUser
 * endpoint. The response's nested user supplies a new token and push tags. The token is written
 * onto the login user already held in the app's user config, which is stored back with the
 * logged-in flag set. persenterStart must run first, since both callbacks use the stored activity.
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
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.model.BindOldUser;
import com.velriro.pumeido.ui.activity.user.OldAccountBindingActivity;

public class OldAccountBindingPersenter extends BasePersenter<OldAccountBindingActivity> {
    private OldAccountBindingActivity mActivity;

    @Override
    public void persenterStart(OldAccountBindingActivity Activity) {
        mActivity = Activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User",
                "bindOldUser");


        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                if(obj==null||!isViewAttached()) return;
                // Only the nested user object of the parsed BindOldUser is kept.
                BindOldUser.UserBean userBean=JSON.parseObject(obj.toString(),
                        BindOldUser.class).getUser();
                // readInformation is started with an empty callback, so nothing waits for it; the
                // token update below runs straight away.
                readInformation(new UpdateUserInformation() {
                    @Override
                    public void Update() {

                    }
                });
                // The stored user is updated in place, not replaced: only the login flag and token
                // change, and its other fields stay as they were.
                LoginUserBean loginUserBean=MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                loginUserBean.setIslogin(1);
                loginUserBean.setToken(userBean.getToken());
                MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
                JiguangSetUp(userBean.getUser_id(),userBean.getJpush_tags());
                // The server message is shown as the success toast.
                mActivity.showSuccessToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                mActivity.hideLoading();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }}
