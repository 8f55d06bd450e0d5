/*
 * Wraps JPushInterface alias and tag calls, using the mContext field inherited from
 * BasePushTargetInit. Construction initialises JPush and reports an init result to
 * PushReceiverHandleManager, and setAlias likewise reports the alias it sent. Tag calls are
 * skipped for null or empty sets, and every call passes the caller's sequence number on unchanged.
 */
package com.valdanix.pushlibrary.rom.jiguang;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.valdanix.pushlibrary.R;
import com.valdanix.pushlibrary.handle.PushReceiverHandleManager;
import com.valdanix.pushlibrary.model.ReceiverInfo;
import com.valdanix.pushlibrary.rom.BasePushTargetInit;

import java.util.Set;

/**
 * @Description: 极光推送 初始化
 */

public class JPushInit extends BasePushTargetInit implements IJGPushListener{
    public JPushInit(Application context) {
        super(context);
        //初始化
        JPushInterface.init(context);

        ReceiverInfo receiverInfo=new ReceiverInfo();
        receiverInfo.setTitle(mContext.getString(R.string.tip_init_success));
        receiverInfo.setPushTarget(0);
        // The init result is reported as soon as JPushInterface.init returns, not after any
        // registration outcome from JPush.
        PushReceiverHandleManager.getInstance().onInitPush(mContext,receiverInfo);
    }

    @Override
    public void setAlias(String alias, int sequence) {
        // A null or empty alias returns here, so nothing is sent and no alias result is reported.
        if(TextUtils.isEmpty(alias)){
            return;
        }
        JPushInterface.setAlias(mContext, sequence, alias);

        ReceiverInfo receiverInfo=new ReceiverInfo();
        receiverInfo.setTitle(mContext.getString(R.string.tip_setalias));
        receiverInfo.setContent(alias);
        receiverInfo.setPushTarget(0);
        // This report is made once the request is issued, and its content holds the requested
        // alias, not a confirmed result.
        PushReceiverHandleManager.getInstance().onNotificationAlias(mContext,receiverInfo);
    }

    @Override
    public void setTags(int sequence, Set<String> tags) {
        if(tags!=null&&tags.size()>0){
            JPushInterface.setTags(mContext,sequence,tags);
        }
    }

    @Override
    public void addTags(int sequence, Set<String> tags) {
        if(tags!=null&&tags.size()>0){
            JPushInterface.addTags(mContext,sequence,tags);
        }
    }

    @Override
    public void deleteTags(int sequence, Set<String> tags) {
        if(tags!=null&&tags.size()>0){
            JPushInterface.deleteTags(mContext, sequence, tags);
        }
    }

    @Override
    public void cleanTags(int sequence) {
        JPushInterface.cleanTags(mContext,sequence);
    }

    @Override
    public void deleteAlias(int sequence) {
        JPushInterface.deleteAlias(mContext,sequence);
    }
}
