package com.velriro.pumeido.broadcaster;

import android.content.Context;

import com.valdanix.pushlibrary.handle.BasePushReceiver;
import com.valdanix.pushlibrary.model.ReceiverInfo;

/**
 * The app's receiver for the push library's results, registered locally by
 * BaseActivity.InitializationPush. The app takes no action on any of them: it has no screen or
 * state that a push result, notification, click or message feeds.
 */
public class PushBroadcastReceiver extends BasePushReceiver {

    public PushBroadcastReceiver() {
    }

    @Override
    public void onInitResult(Context context, ReceiverInfo receiverInfo) {
    }

    @Override
    public void onReceiveNotification(Context context, ReceiverInfo receiverInfo) {
    }

    @Override
    public void onReceiveNotificationClick(Context context, ReceiverInfo receiverInfo) {
    }

    @Override
    public void onReceiveMessage(Context context, ReceiverInfo receiverInfo) {
    }

    @Override
    public void onAlimsResult(Context context, ReceiverInfo receiverInfo) {
    }

    @Override
    public void onOtherMethodsOption(Context context, ReceiverInfo receiverInfo) {
    }
}
