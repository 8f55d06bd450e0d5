package com.valdanix.pushlibrary;

import android.app.Application;

import com.valdanix.pushlibrary.rom.BasePushTargetInit;
import com.valdanix.pushlibrary.rom.jiguang.JPushInit;

/**
 * Starts the app's push target. JPush is the only push SDK the app is built with, so it serves
 * every phone.
 */
public class PushTargetManager {

    private static PushTargetManager instance;
    private BasePushTargetInit mPushTarget;

    public static PushTargetManager getInstance() {
        if (instance == null) {
            instance = new PushTargetManager();
        }
        return instance;
    }

    public void init(Application application) {
        mPushTarget = new JPushInit(application);
    }

    public BasePushTargetInit getmPushTarget() {
        return mPushTarget;
    }
}
