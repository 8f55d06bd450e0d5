/*
 * Each of the three overridden JPush callbacks copies a title and a text out of the JPush message
 * into a new ReceiverInfo built by info and tagged with push target 0. It then hands that
 * ReceiverInfo to the matching PushReceiverHandleManager method, which broadcasts it inside the
 * app. A notification's arrival and a tap on it carry the same fields and differ only in the
 * manager method they call.
 */
package com.valdanix.pushlibrary.rom.jiguang;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.valdanix.pushlibrary.handle.PushReceiverHandleManager;
import com.valdanix.pushlibrary.model.ReceiverInfo;

/**
 * What JPush delivers to the app (declared in the manifest for JPush's RECEIVE_MESSAGE action):
 * messages, notifications and taps on them, passed on to the app as the library's results.
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage message) {
        // A custom message has title and message fields instead of notification fields; both pass
        // through unchanged.
        PushReceiverHandleManager.getInstance().onReceiveMessage(context, info(message.title, message.message));
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        PushReceiverHandleManager.getInstance().onReceiveNotification(context,
                info(message.notificationTitle, message.notificationContent));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        PushReceiverHandleManager.getInstance().onReceiveNotificationClick(context,
                info(message.notificationTitle, message.notificationContent));
    }

    private static ReceiverInfo info(String title, String content) {
        ReceiverInfo receiverInfo = new ReceiverInfo();
        receiverInfo.setTitle(title);
        receiverInfo.setContent(content);
        // 0 is the code ReceiverInfo uses for JPush.
        receiverInfo.setPushTarget(0);
        return receiverInfo;
    }
}
