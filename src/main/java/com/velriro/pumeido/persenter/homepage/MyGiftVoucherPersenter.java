/*
 * Keeps the MyGiftVoucherActivity given to persenterStart in mActivity. readRecommend has an empty
 * body, so calling it sends no request and leaves the view untouched.
 */
package com.velriro.pumeido.persenter.homepage;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.homepage.MyGiftVoucherActivity;

/**
 * 功能描述：我的-优惠券的presenter层
 */

public class MyGiftVoucherPersenter extends BasePersenter<MyGiftVoucherActivity> {
    private MyGiftVoucherActivity mActivity;

    @Override
    public void persenterStart(MyGiftVoucherActivity myGiftVoucherActivity) {
        mActivity = myGiftVoucherActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }

    /**
    * 功能描述：优惠券的接口数据
    */
    public void readRecommend() {

    }
}
