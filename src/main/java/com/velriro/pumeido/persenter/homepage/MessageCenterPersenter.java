/*
 * Keeps the MessageCenterActivity given to persenterStart in mActivity. readRecommend has an empty
 * body, so calling it sends no request and leaves the view untouched.
 */
package com.velriro.pumeido.persenter.homepage;

import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.homepage.MessageCenterActivity;

/**
 * 功能描述：消息中心的presenter层
 */

public class MessageCenterPersenter extends BasePersenter<MessageCenterActivity> {
    private MessageCenterActivity mActivity;

    @Override
    public void persenterStart(MessageCenterActivity messageCenterActivity) {
        mActivity = messageCenterActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }

    /**
     * 功能描述：消息中心的接口数据
     */
    public void readRecommend() {

    }
}
