/*
 * Each of the five public entry points pairs one fixed action string with the caller's
 * ReceiverInfo and passes both to send, which posts them through LocalBroadcastManager. Only
 * receivers registered with LocalBroadcastManager for exactly the same action text hear a result.
 * The manager keeps no state apart from its lazily created instance.
 */
package com.valdanix.pushlibrary.handle;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valdanix.pushlibrary.model.ReceiverInfo;

/**
 * Hands the push targets' results to the app: each is broadcast inside the app with the action
 * that BasePushReceiver maps and the ReceiverInfo as the "receiverInfo" extra.
 */
public class PushReceiverHandleManager {

    /**
     * These strings are private, so a receiver has to repeat the text exactly; changing one here
     * stops delivery to any receiver still filtering on the old text.
     */
    private static final String ACTION_RECEIVE_INIT_RESULT = "com.valdanix.pushlibrary.ACTION_RECEIVE_INIT_RESULT";
    private static final String ACTION_RECEIVE_ALIAS = "com.valdanix.pushlibrary.ACTION_RECEIVE_ALIAS";
    private static final String ACTION_RECEIVE_NOTIFICATION = "com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION";
    private static final String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK";
    private static final String ACTION_RECEIVE_MESSAGE = "com.valdanix.pushlibrary.ACTION_RECEIVE_MESSAGE";

    private static PushReceiverHandleManager instance;

    /**
     * The instance is created on the first call. The object has no fields, so every call behaves
     * the same whichever instance serves it.
     */
    public static PushReceiverHandleManager getInstance() {
        if (instance == null) {
            instance = new PushReceiverHandleManager();
        }
        return instance;
    }

    public void onInitPush(Context context, ReceiverInfo receiverInfo) {
        send(context, ACTION_RECEIVE_INIT_RESULT, receiverInfo);
    }

    public void onNotificationAlias(Context context, ReceiverInfo receiverInfo) {
        send(context, ACTION_RECEIVE_ALIAS, receiverInfo);
    }

    public void onReceiveNotification(Context context, ReceiverInfo receiverInfo) {
        send(context, ACTION_RECEIVE_NOTIFICATION, receiverInfo);
    }

    public void onReceiveNotificationClick(Context context, ReceiverInfo receiverInfo) {
        send(context, ACTION_RECEIVE_NOTIFICATION_CLICK, receiverInfo);
    }

    public void onReceiveMessage(Context context, ReceiverInfo receiverInfo) {
        send(context, ACTION_RECEIVE_MESSAGE, receiverInfo);
    }

    /**
     * The ReceiverInfo goes in as a Serializable extra under the key "receiverInfo", so a receiver
     * reads it back with getSerializableExtra and a cast. LocalBroadcastManager keeps the
     * broadcast inside this app's process, so other apps never see it.
     */
    private void send(Context context, String action, ReceiverInfo receiverInfo) {
        Intent intent = new Intent(action);
        intent.putExtra("receiverInfo", receiverInfo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
