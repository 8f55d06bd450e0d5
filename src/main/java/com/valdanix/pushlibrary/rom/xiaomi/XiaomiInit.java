package com.valdanix.pushlibrary.rom.xiaomi;

import android.app.Application;

import com.valdanix.pushlibrary.rom.BasePushTargetInit;

/**
 * Xiaomi's push target. Xiaomi's push SDK is not part of the build, so PushTargetManager never
 * starts this target and it has nothing to call.
 */
public class XiaomiInit extends BasePushTargetInit {

    public XiaomiInit(Application application) {
        super(application);
    }

    public void deleteAlias(String alias) {
    }
}
