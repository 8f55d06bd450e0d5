package com.valdanix.pushlibrary.rom;

import android.app.Application;
import android.content.Context;

/**
 * A push target (a vendor's push service), started for the application.
 */
public abstract class BasePushTargetInit {

    protected Context mContext;

    public BasePushTargetInit(Application application) {
        mContext = application;
    }
}
