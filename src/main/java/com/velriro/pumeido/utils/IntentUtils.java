package com.velriro.pumeido.utils;

import android.content.Intent;

import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.ui.activity.user.LoginActivity;

/**
 * Opens screens from places that hold no Context of their own, through the application.
 */
public class IntentUtils {

    private static IntentUtils intentUtils;

    public static IntentUtils getInstance() {
        if (intentUtils == null) {
            synchronized (IntentUtils.class) {
                if (intentUtils == null) {
                    intentUtils = new IntentUtils();
                }
            }
        }
        return intentUtils;
    }

    /**
     * Opens the login screen in a new task, as the application context needs.
     */
    public void toLogin() {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
