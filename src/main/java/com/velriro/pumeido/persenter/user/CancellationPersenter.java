/*
 * Posts the do_cancel request for CancellationActivity. When the server returns a payload, it
 * shows the reply message and has the activity log the user out. persenterStart must run before
 * readRecommend, because the request path uses mActivity at once to show the loading state. The
 * request fields come from the inherited requestMap, which the caller fills beforehand.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.CancellationActivity;

public class CancellationPersenter extends BasePersenter<CancellationActivity> {

    private CancellationActivity mActivity;

    @Override
    public void persenterStart(CancellationActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * @Param: []
     * @return: void
     * @Description: 数据业务
     */
    public void readRecommend() {
        // APPConfig.getBaseRequest turns the three route parts into the endpoint URL posted below.
        String url = APPConfig.getBaseRequest("Home", "api.Login", "do_cancel");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                // Loading is hidden on every success reply, but the toast and logout follow only
                // when a payload came back and the inherited isViewAttached check passes.
                if (object != null && isViewAttached()) {
                    mActivity.normalToast(msg);
                    mActivity.logout();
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
        },this);
    }
}
