package com.valdanix.pushlibrary.rom.huawei;

import android.app.Application;

import com.valdanix.pushlibrary.rom.BasePushTargetInit;

/**
 * Huawei's push target. Huawei's push SDK is not part of the build, so PushTargetManager never
 * starts this target and it has nothing to call.
 */
public class HuaWeiInit extends BasePushTargetInit {

    public HuaWeiInit(Application application) {
        super(application);
    }

    public void deleteToken() {
    }
}
