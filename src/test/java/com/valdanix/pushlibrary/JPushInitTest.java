package com.valdanix.pushlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.valdanix.pushlibrary.handle.BasePushReceiver;
import com.valdanix.pushlibrary.model.ReceiverInfo;
import com.valdanix.pushlibrary.rom.jiguang.JPushInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starting JPush and setting an alias reach a receiver the app registered, as BasePushReceiver's
 * callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushInitTest {

    private final List<String> received = new ArrayList<String>();

    @Test
    public void initAndAliasResultsReachTheRegisteredReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_INIT_RESULT");
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_ALIAS");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BasePushReceiver() {
            @Override
            public void onInitResult(Context context, ReceiverInfo info) {
                received.add("init:" + info.getTitle() + ":" + info.getPushTarget());
            }

            @Override
            public void onAlimsResult(Context context, ReceiverInfo info) {
                received.add("alias:" + info.getContent());
            }

            @Override
            public void onReceiveNotification(Context context, ReceiverInfo info) {
            }

            @Override
            public void onReceiveNotificationClick(Context context, ReceiverInfo info) {
            }

            @Override
            public void onReceiveMessage(Context context, ReceiverInfo info) {
            }

            @Override
            public void onOtherMethodsOption(Context context, ReceiverInfo info) {
            }
        }, filter);

        PushTargetManager.getInstance().init(app);
        ((JPushInit) PushTargetManager.getInstance().getmPushTarget()).setAlias("42", 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("init:" + app.getString(R.string.tip_init_success) + ":0", received.get(0));
        assertEquals("alias:42", received.get(1));
    }
}
