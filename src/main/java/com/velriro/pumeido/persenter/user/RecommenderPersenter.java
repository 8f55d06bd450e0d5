/*
 * Submits an inviter id by posting the shared requestMap to setInviteId. On a non-empty answer
 * from an attached screen, it tells the activity through UpDataChangeType. Both callbacks use the
 * activity stored by persenterStart without a null check.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.RecommenderNumberActivity;

public class RecommenderPersenter extends BasePersenter<RecommenderNumberActivity> {
    private RecommenderNumberActivity mActivity;

    @Override
    public void persenterStart(RecommenderNumberActivity Activity) {
        mActivity = Activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User",
                "setInviteId");


        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                if(obj==null||!isViewAttached()) return;
              // Neither statCode nor the body's content is read: any non-null body with the screen
              // attached triggers UpDataChangeType.
              mActivity.UpDataChangeType();

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                // Failure clears loading and shows the server message when there is one.
                mActivity.hideLoading();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }
}
