package com.velriro.pumeido.base;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.networkpackge.MAFApiManager;
import com.velriro.pumeido.base.appconfig.APPConfig;

/**
 * The app's Application: the library's one (preference stores, login cache, activity stack)
 * plus the network layer pointed at the shop server, and the start-up status that tells a
 * normal start (through SplashActivity) from a process the system restored.
 */
public class BaseApplication extends MAFApplication {

    private static BaseApplication instance;

    /**
     * -1 until SplashActivity sets 0; BaseActivity sends a restored process back to the splash
     * while it is still -1.
     */
    public static int mAppStatus = -1;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MAFApiManager.initApiManager(APPConfig.getBaseUrl(), false);
    }
}
