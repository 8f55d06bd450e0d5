/*
 * Checks the entered verification code for a mobile number change. On a reply code containing "1",
 * it moves from ChangeMobileNumberActivity to ChangeNewMobileNumberActivity. Both network
 * callbacks use mActivity, which persenterStart sets, so persenterStart must be called before
 * readRecommend. The inherited requestMap carries the request fields.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.user.ChangeMobileNumberActivity;
import com.velriro.pumeido.ui.activity.user.ChangeNewMobileNumberActivity;

public class ChangeMobileNumberPersenter extends BasePersenter<ChangeMobileNumberActivity> {

    private ChangeMobileNumberActivity mActivity;


    @Override
    public void persenterStart(ChangeMobileNumberActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }



    /**
     * @Param: []
     * @return: void
     * @Description: 校验验证码
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "Api", "check_validate_code");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    //根据返回码 判断是否跳转到新手机号界面

                    if (code.contains("1")) {
                        mActivity.startActivity(ChangeNewMobileNumberActivity.class);
                        mActivity.finish();
                    }

                    mActivity.showSuccessToast(msg);


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                // Failure text is shown only when non-null, while loading is hidden either way.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        },this);
    }
}
