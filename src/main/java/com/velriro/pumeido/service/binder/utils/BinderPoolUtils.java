package com.velriro.pumeido.service.binder.utils;

import android.content.Context;

/**
 * Keeps the link from the main screen to the app's remote binder-pool service. The app declares
 * no such service (no Service class and no AIDL interface exist), so there is nothing to bind:
 * the link is never up and connecting does nothing.
 */
public class BinderPoolUtils {

    private static BinderPoolUtils instance;

    public static synchronized BinderPoolUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BinderPoolUtils();
        }
        return instance;
    }

    /**
     * Whether the remote service is bound; always false, since the app has none.
     */
    public boolean isRemoteServiceRunning() {
        return false;
    }

    /**
     * Would bind the remote service; the app has none, so nothing is bound.
     */
    public void connectBinderPoolService() {
    }
}
