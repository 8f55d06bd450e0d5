/*
 * Part of the JPush Android stand-in (push is an outside service): what JPush's service on the
 * device does when its server pushes something to this app. It builds the message as JPush does
 * and broadcasts it, inside the app's package, to the JPushMessageReceiver the app declares in its
 * manifest. Tests hand pushes in through it.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import java.io.Serializable;

public class JPushDelivery {

    /** A custom message pushed to the app. */
    public static void message(Context context, String title, String message) {
        CustomMessage custom = new CustomMessage();
        custom.title = title;
        custom.message = message;
        deliver(context, JPushMessageReceiver.KIND_MESSAGE, custom);
    }

    /** A notification pushed to the app. */
    public static void notification(Context context, String title, String content) {
        deliver(context, JPushMessageReceiver.KIND_ARRIVED, notificationOf(title, content));
    }

    /** The user's tap on a notification that was pushed to the app. */
    public static void notificationClick(Context context, String title, String content) {
        deliver(context, JPushMessageReceiver.KIND_OPENED, notificationOf(title, content));
    }

    private static NotificationMessage notificationOf(String title, String content) {
        NotificationMessage notification = new NotificationMessage();
        notification.notificationTitle = title;
        notification.notificationContent = content;
        return notification;
    }

    private static void deliver(Context context, String kind, Serializable message) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
