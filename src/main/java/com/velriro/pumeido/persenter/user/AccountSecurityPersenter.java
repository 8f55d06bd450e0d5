/*
 * Presenter for the account security screen, typed to AccountSecurityActivity through
 * BasePersenter and driven by the base class's persenterStart and persenterDestory lifecycle
 * hooks, with its own private field for that activity.
 */
package com.velriro.pumeido.persenter.user;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.user.AccountSecurityActivity;

public class AccountSecurityPersenter extends BasePersenter<AccountSecurityActivity>{
    private AccountSecurityActivity mActivity;


    @Override
    public void persenterStart(AccountSecurityActivity mView) {
        mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }



    /**
     * @Param: []
     * @return: void
     * @Description: 数据业务
     */
    public void readRecommend() {

    }
}
