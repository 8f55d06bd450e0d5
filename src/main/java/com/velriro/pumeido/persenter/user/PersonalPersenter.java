/*
 * Holds a PersonActivity and posts the shared requestMap to the logout endpoint on its behalf. The
 * activity stored by persenterStart is used by both callbacks, so readRecommend must be called
 * after start.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.PersonActivity;

public class PersonalPersenter extends BasePersenter<PersonActivity> {
    private PersonActivity mActivity;

    @Override
    public void persenterStart(PersonActivity Activity) {
        mActivity = Activity;
    }

    @Override
    public void persenterDestory() {
        mActivity=mActivity;
    }
  /**
   * Logout request; on any answer the activity logs out locally.
   */
  public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Login",
                "logout");

        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                // logout runs before the null and attachment check, so an empty body still logs
                // the user out; only the toast is skipped.
                mActivity.logout();
                if(obj==null||!isViewAttached()) return;
                mActivity.normalToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                mActivity.hideLoading();
                // Failure also logs out, then shows the server message when one came back.
                mActivity.logout();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }
}
