/*
 * Stores the RedEnvelopesWebX5HtmlActivity given to persenterStart in mActivity; the class defines
 * no requests, and persenterDestory does nothing.
 */
package com.velriro.pumeido.persenter.homepage;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.homepage.RedEnvelopesWebX5HtmlActivity;

/**
 * 功能描述：红包加载网页用的P层
 */
public class RedEnvelopesWebX5Persenter extends BasePersenter<RedEnvelopesWebX5HtmlActivity> {
    private RedEnvelopesWebX5HtmlActivity mActivity;

    @Override
    public void persenterStart(RedEnvelopesWebX5HtmlActivity redEnvelopesWebX5HtmlActivity) {
        mActivity=redEnvelopesWebX5HtmlActivity;
    }

    @Override
    public void persenterDestory() {

    }

}
