/*
 * Binds the gold-card success activity to a presenter: persenterStart stores the activity in
 * mActivity, and persenterDestory does nothing.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplySuccessActivity;

/**
 * 页面上的逻辑
 */
public class GoldenCardApplySuccessPersenter extends BasePersenter<GoldenCardApplySuccessActivity> {
    /**
     * Null until persenterStart stores the activity.
     */
    private GoldenCardApplySuccessActivity mActivity;

    @Override
    public void persenterStart(GoldenCardApplySuccessActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }



    public void readRecommend() {



    }


}
