package com.valdanix.pushlibrary.handle;

import android.content.Context;

import com.valdanix.pushlibrary.model.ReceiverInfo;

/**
 * Each callback receives the same ReceiverInfo extra, and which one runs depends only on the
 * broadcast action.
 */
public interface IPushReceiverListener {
    /**
     * 初始化结果
     * @param context 上下文
     */
     void onInitResult(Context context, ReceiverInfo receiverInfo);

    /**
     * 收到推送过来的通知
     *
     * @param context 上下文
     */
     void onReceiveNotification(Context context, ReceiverInfo receiverInfo);

    /**
     * 点击通知
     *
     * @param context 上下文
     */
     void onReceiveNotificationClick(Context context, ReceiverInfo receiverInfo);

    /**
     * 收到消息
     * @param context 上下文
     */
     void onReceiveMessage(Context context, ReceiverInfo receiverInfo);

    /**
     * 别名结果回调
     *
     * @param context 上下文
     */
     void onAlimsResult(Context context, ReceiverInfo receiverInfo);

    /**
     * 其余方法操作结果
     *
     * @param context 上下文
     */
     void onOtherMethodsOption(Context context, ReceiverInfo receiverInfo);
}
