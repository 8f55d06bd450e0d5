/*
 * Turns each broadcast into one callback of IPushReceiverListener, chosen by comparing the intent
 * action with six fixed action strings, and passes along the ReceiverInfo read from the
 * "receiverInfo" extra, so subclasses only implement the callbacks.
 */
package com.valdanix.pushlibrary.handle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdanix.pushlibrary.model.ReceiverInfo;

public abstract class BasePushReceiver extends BroadcastReceiver implements IPushReceiverListener{
    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // A missing extra yields null, which is passed on as is; an extra of another serializable
        // type makes this cast throw.
        ReceiverInfo receiverInfo= (ReceiverInfo) intent.getSerializableExtra("receiverInfo");

        if("com.valdanix.pushlibrary.ACTION_RECEIVE_INIT_RESULT".equals(action)){ //初始化结果
            onInitResult(context,receiverInfo);
        }else if("com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION".equals(action)){ //推送过来的通知
            onReceiveNotification(context,receiverInfo);
        }else if("com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK".equals(action)){ //点击通知
            onReceiveNotificationClick(context,receiverInfo);
        }else if("com.valdanix.pushlibrary.ACTION_RECEIVE_MESSAGE".equals(action)){ //收到消息
            onReceiveMessage(context,receiverInfo);
        }else if("com.valdanix.pushlibrary.OTHER_OPTIONS".equals(action)){ //其余方法操作结果
            onOtherMethodsOption(context,receiverInfo);
        }else if("com.valdanix.pushlibrary.ACTION_RECEIVE_ALIAS".equals(action)){ //获取别名结果
            // An action matching none of the six strings is ignored and triggers no callback.
            onAlimsResult(context, receiverInfo);
        }

    }
}
