package com.velriro.pumeido.broadcaster;

import android.content.Context;
import android.content.Intent;

import com.valdanix.pushlibrary.handle.BasePushReceiver;
import com.valdanix.pushlibrary.model.ReceiverInfo;
import com.velriro.pumeido.ui.activity.MainActivity;

/**
 * The app's receiver for the push library's results, registered locally by
 * BaseActivity.InitializationPush. A tap on a notification opens the app at MainActivity; the app
 * takes no action on the others: it has no screen or state that a push result or message feeds.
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
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
