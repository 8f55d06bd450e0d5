package com.velriro.baflibrary.activitymanager;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, filled by MAFApplication as activities are created and destroyed.
 */
public class MAFAppActivityManager {

    private static MAFAppActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static MAFAppActivityManager getInstance() {
        if (instance == null) {
            synchronized (MAFAppActivityManager.class) {
                if (instance == null) {
                    instance = new MAFAppActivityManager();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently opened activity of the given class, or null.
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return activityStack.get(i);
            }
        }
        return null;
    }
}
