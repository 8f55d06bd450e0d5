package com.valdanix.pushlibrary.rom.meizu;

import android.app.Application;

import com.valdanix.pushlibrary.rom.BasePushTargetInit;

/**
 * Meizu's push target. Meizu's push SDK is not part of the build, so PushTargetManager never
 * starts this target and it has nothing to call.
 */
public class MeiZuInit extends BasePushTargetInit {

    public MeiZuInit(Application application) {
        super(application);
    }

    public void deleteAlias(String alias) {
    }
}
