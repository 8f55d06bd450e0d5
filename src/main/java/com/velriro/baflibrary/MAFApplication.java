/*
 * onCreate stores this object in the static handle, opens both preference files and takes the
 * UserInfoConfig singleton. It then registers lifecycle callbacks that push each created activity
 * onto MAFAppActivityManager's stack and remove it when it is destroyed, so the stack follows the
 * live activities. The getters only return what onCreate built, so they give null if called before
 * onCreate, for example from a ContentProvider, which Android creates earlier.
 */
package com.velriro.baflibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velriro.baflibrary.activitymanager.MAFAppActivityManager;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.MAFConstans;
import com.velriro.baflibrary.sharepreference.MAFSharePreferenceConfig;

/**
 * The library's Application: holds the two preference stores (the user store, cleared on logout,
 * and the system store, which survives it), the login cache, and the stack of open activities.
 */
public class MAFApplication extends Application {

    private static MAFApplication application;

    public UserInfoConfig userInfoConfig;
    private MAFSharePreferenceConfig userAppSharePrefence;
    private MAFSharePreferenceConfig systemSharePrefence;
    /**
     * This is zero until a caller sets it; nothing in this class measures it.
     */
    private int appContentViewHeight;

    public static MAFApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static handle is set before the stores are built, so getApplication works for any
        // code that onCreate calls from here on.
        application = this;
        // The two stores are separate SharedPreferences files, named by two different MAFConstans
        // keys, so clearing one leaves the other untouched.
        userAppSharePrefence = new MAFSharePreferenceConfig(this, MAFConstans.SharePreferenceConfigName);
        systemSharePrefence = new MAFSharePreferenceConfig(this, MAFConstans.SysAppSharePreferenceConfigName);
        userInfoConfig = UserInfoConfig.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are pushed on creation, so the top of the stack is the newest one;
                // MAFAppActivityManager.getActivity searches from that end.
                MAFAppActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing each activity on destroy keeps the stack from holding finished
                // activities.
                MAFAppActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    public UserInfoConfig getUserInfoConfig() {
        return userInfoConfig;
    }

    public MAFSharePreferenceConfig getUserAppSharePrefence() {
        return userAppSharePrefence;
    }

    public MAFSharePreferenceConfig getSystemSharePrefence() {
        return systemSharePrefence;
    }

    public int getAppContentViewHeight() {
        return appContentViewHeight;
    }

    public void setAppContentViewHeight(int appContentViewHeight) {
        this.appContentViewHeight = appContentViewHeight;
    }
}
