/*
 * Forwards each broadcast it receives to the one listener set through setOnLoginChangeListener;
 * the intent's action and extras are never read, so every broadcast it is registered for counts as
 * a login change.
 */
package com.velriro.pumeido.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the login-change broadcast and tells its listener.
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {

    private OnLoginChangeListener onLoginChangeListener;

    public LoginBroadcastReceiver() {
    }

    public void setOnLoginChangeListener(OnLoginChangeListener onLoginChangeListener) {
        this.onLoginChangeListener = onLoginChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before a listener is set is dropped, not queued.
        if (onLoginChangeListener != null) {
            onLoginChangeListener.OnLoginChange();
        }
    }

    public interface OnLoginChangeListener {
        void OnLoginChange();
    }
}
