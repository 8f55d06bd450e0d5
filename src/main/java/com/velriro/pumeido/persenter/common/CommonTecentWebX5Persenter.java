/*
 * Stores the web activity passed to persenterStart in mActivity; nothing else happens here, since
 * the destroy hook is empty and no requests are sent.
 */
package com.velriro.pumeido.persenter.common;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;

public class CommonTecentWebX5Persenter extends BasePersenter<CommonTecentWebX5HtmlActivity> {

    private CommonTecentWebX5HtmlActivity mActivity;
    @Override
    public void persenterStart(CommonTecentWebX5HtmlActivity mineFragment) {
        mActivity = mineFragment;
    }

    @Override
    public void persenterDestory() {

    }
}
