/*
 * Keeps the set-up screen's activity passed to persenterStart and, in persenterDestory, hides that
 * activity's loading indicator.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.user.SetUpActivity;

public class SetUpPersenter extends BasePersenter<SetUpActivity> {
    private SetUpActivity mActivity;

    @Override
    public void persenterStart(SetUpActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {
        this.mActivity =mActivity;
        mActivity.hideLoading();
    }

    public void readRecommend() {

    }
}
