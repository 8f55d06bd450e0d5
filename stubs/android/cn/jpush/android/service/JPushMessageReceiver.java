/*
 * Stand-in for JPush Android's JPushMessageReceiver (not served by any registry; push is an outside
 * service). As with JPush, the app declares a subclass in its manifest for the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE; what JPush delivers to the device (see JPushDelivery)
 * reaches it as that broadcast and is handed to the matching callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "kind";
    static final String EXTRA_MESSAGE = "message";
    static final String KIND_MESSAGE = "message";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_OPENED = "opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (KIND_MESSAGE.equals(kind)) {
            onMessage(context, (CustomMessage) message);
        } else if (KIND_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        } else if (KIND_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage message) {
    }

    /** A notification arrived (shown in the notification bar). */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
