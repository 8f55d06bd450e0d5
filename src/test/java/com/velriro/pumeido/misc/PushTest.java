/*
 * Checks the push wiring of the app. At start JPush is the push target, an alias set earlier is
 * cleared, and PushBroadcastReceiver instances are registered in LocalBroadcastManager for every
 * push library action. After a login the alias becomes the user id and the tags hold the user's
 * level. A second test registers its own receiver subclass, feeds a notification, a click and a
 * message through JPushDelivery, and records each callback in order. receiversOf reads
 * LocalBroadcastManager's private action map by reflection, since the class offers no way to list
 * its receivers.
 */
package com.velriro.pumeido.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valdanix.pushlibrary.PushTargetManager;
import com.valdanix.pushlibrary.model.ReceiverInfo;
import com.valdanix.pushlibrary.rom.jiguang.JPushInit;
import com.velriro.pumeido.R;
import com.velriro.pumeido.broadcaster.PushBroadcastReceiver;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushDelivery;

/**
 * Push: the push target and the app's receiver at start, the alias and tags after a login, and
 * what JPush delivers reaching the app's receiver, whose click opens the app.
 */
public class PushTest extends MiscTestBase {

    /**
     * Every action the push library broadcasts that the app's receiver must hear; both tests
     * register or check against all six.
     */
    private static final String[] ACTIONS = {
            "com.valdanix.pushlibrary.ACTION_RECEIVE_INIT_RESULT",
            "com.valdanix.pushlibrary.ACTION_RECEIVE_MESSAGE",
            "com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION",
            "com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK",
            "com.valdanix.pushlibrary.OTHER_OPTIONS",
            "com.valdanix.pushlibrary.ACTION_RECEIVE_ALIAS"};

    @Test
    public void startRegistersThePushReceiverAndALoginSetsAliasAndTags() throws Exception {
        // An alias left from an earlier user, so the null check after start shows that the app
        // clears it.
        JPushInterface.setAlias(app(), 0, "someone-before");
        startApp();
        assertTrue(PushTargetManager.getInstance().getmPushTarget() instanceof JPushInit);
        assertNull(JPushInterface.currentAlias());
        for (String action : ACTIONS) {
            assertTrue(action, receiversOf(action).stream().anyMatch(r -> r instanceof PushBroadcastReceiver));
        }
        // A main screen that is closed takes its receiver along.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // One receiver is left for the first action: the one from startApp's main screen, after
        // the extra screen's own was unregistered when it was destroyed.
        assertEquals(1, receiversOf(ACTIONS[0]).size());

        String userId = server.signUp("13800000001", "abc123").get("user_id").getAsString();
        server.store.find("users", "mobile", "13800000001").addProperty("type", "1");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ev_user_account, "13800000001");
        type(login, R.id.ev_user_password, "abc123");
        click(login, R.id.bt_to_login);
        // The alias is set asynchronously after the login answer, so the test waits for it to
        // equal the new user id.
        await(() -> userId.equals(JPushInterface.currentAlias()));
        String level = server.store.find("users", "mobile", "13800000001").get("level").getAsString();
        // The tag set holds a single tag built from the stored level, e.g. level 2 gives level_2.
        assertEquals(Collections.singleton("level_" + level), JPushInterface.currentTags());
    }

    @Test
    public void aNotificationItsClickAndAMessageReachTheAppReceiver() throws Exception {
        startApp();
        List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Registered as MainActivity registers its own, to see the callbacks that JPush's
        // deliveries reach.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new PushBroadcastReceiver() {
            @Override
            public void onReceiveNotification(Context context, ReceiverInfo info) {
                received.add("notification " + info.getTitle() + " " + info.getContent() + " " + info.getPushTarget());
            }

            @Override
            public void onReceiveNotificationClick(Context context, ReceiverInfo info) {
                received.add("click " + info.getTitle() + " " + info.getContent());
            }

            @Override
            public void onReceiveMessage(Context context, ReceiverInfo info) {
                received.add("message " + info.getTitle() + " " + info.getContent());
            }
        }, filter);

        JPushDelivery.notification(app(), "发货通知", "您的订单已发货");
        JPushDelivery.notificationClick(app(), "发货通知", "您的订单已发货");
        JPushDelivery.message(app(), "活动", "新品上架");
        settle();

        // Callbacks arrive in delivery order; the trailing 0 in the notification entry is the push
        // target the info reports.
        assertEquals(Arrays.asList("notification 发货通知 您的订单已发货 0", "click 发货通知 您的订单已发货",
                "message 活动 新品上架"), received);
        // The app's own receiver opens the app at its main screen on the click.
        assertTrue((started(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The receivers registered in the app's LocalBroadcastManager for the action. */
    private List<BroadcastReceiver> receiversOf(String action) throws Exception {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app());
        // mActions maps each action string to a list of records holding the registered receivers;
        // it is private, so reflection opens it.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<BroadcastReceiver> found = new ArrayList<>();
        List<?> records = (List<?>) ((Map<?, ?>) actions.get(manager)).get(action);
        // An action with no receivers has no entry in the map, which gives an empty list rather
        // than a failure.
        if (records != null) {
            for (Object record : records) {
                // Each record keeps its receiver in a private field named receiver.
                Field receiver = record.getClass().getDeclaredField("receiver");
                receiver.setAccessible(true);
                found.add((BroadcastReceiver) receiver.get(record));
            }
        }
        return found;
    }
}
