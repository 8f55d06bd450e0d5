/*
 * Robolectric tests of MainActivity's mine tab against the test server. Records are put straight
 * into the server's store, then the tab is opened and its header, order badges, started intents
 * and task notice are checked. openMine is the shared way in, and notice picks the task dialog out
 * of those ShadowDialog has recorded as shown.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.MessageCenterActivity;
import com.velriro.pumeido.ui.activity.personalcenter.AddressActivity;
import com.velriro.pumeido.ui.activity.personalcenter.BackSaleActivity;
import com.velriro.pumeido.ui.activity.personalcenter.CollectionActivity;
import com.velriro.pumeido.ui.activity.personalcenter.FootPrintActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GiftVoucherActivity;
import com.velriro.pumeido.ui.activity.personalcenter.HelpCenterActivity;
import com.velriro.pumeido.ui.activity.personalcenter.IntegralActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyProfitActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;
import com.velriro.pumeido.ui.activity.personalcenter.OrderListActivity;
import com.velriro.pumeido.ui.activity.personalcenter.RecommendActivity;
import com.velriro.pumeido.ui.activity.user.PersonActivity;
import com.velriro.pumeido.ui.activity.user.QRcodeActivity;
import com.velriro.pumeido.ui.activity.user.SetUpActivity;
import com.velriro.pumeido.ui.activity.user.SignInActivity;
import com.velriro.pumeido.ui.widget.dialog.GxnDailog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab: profile header, order counts by status, each entry opening its screen, the task notice. */
public class MineTabTest extends PersonalTestBase {

    @Test
    public void showsTheProfileAndOrderCountsAndOpensEachEntry() throws Exception {
        JsonObject user = signUpMe();
        // The nickname is set on the record signUpMe returns, and the header is then expected to
        // show it.
        user.addProperty("nickname", "小美");
        // Cleared before loginAs, so the app starts from a logged-in user without a level; the tab
        // must still fill its header.
        me.setLevel(null); // the user the app keeps has no level
        loginAs(me);
        put("orders", "order_id", "1", "status", "WAITPAY");
        put("orders", "order_id", "2", "status", "WAITPAY");
        put("orders", "order_id", "3", "status", "WAITRECEIVE");
        put("orders", "order_id", "4", "status", "FINISH");
        put("orders", "order_id", "5", "status", "CANCEL");
        // put returns the added record, whose status is then overwritten with a number: 0 for
        // return 6 and 4 for return 7. The after-sale badge expects 1, so only one of the two
        // returns is counted.
        put("returns", "return_id", "6", "status", "0").addProperty("status", 0);
        put("returns", "return_id", "7", "status", "0").addProperty("status", 4);
        // A WAITSEND order of another user: the deliver badge must stay hidden, so only the
        // logged-in user's orders are counted.
        put("orders", "order_id", "8", "status", "WAITSEND").addProperty("user_id", "someone else");
        for (int i = 0; i < 5; i++) {
            // The ids run "100" to "104", built by joining "10" and i as strings.
            put("messages", "message_id", "10" + i, "type", "2");
        }
        MainActivity main = openMine();
        // The profile loads asynchronously, so the checks wait for the nickname first.
        await(() -> "小美".equals(text(main, R.id.tv_nickname)));
        // The badge shows the unread count that the home tab got: a new user has read none of the ten messages.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_personal_message).getVisibility());
        assertEquals("10", text(main, R.id.tv_personal_message));
        assertEquals("商城ID：" + me.getUser_id(), text(main, R.id.tv_member_id));
        // Traced from the records: two WAITPAY orders give 2, one WAITRECEIVE gives 1, one FINISH
        // gives 1 on the list to review, and one counted return gives 1. The CANCEL order shows
        // nowhere.
        assertEquals("2|1|1|1", text(main, R.id.stay_payment_num) + "|" + text(main, R.id.stay_receiving_goods_num) + "|"
                + text(main, R.id.stay_drying_list_num) + "|" + text(main, R.id.stay_after_sale_num));
        assertEquals(View.GONE, main.findViewById(R.id.stay_deliver_goods_num).getVisibility());

        // Pairs of a clickable view id and the activity it must start, read two at a time below.
        // The order entries share one target and differ only in their TYPE extra.
        Object[] entries = {R.id.ll_sign_in, SignInActivity.class, R.id.iv_head_portrait, PersonActivity.class,
                R.id.iv_personal_setup, SetUpActivity.class, R.id.fl_personal_message, MessageCenterActivity.class,
                R.id.ll_my_address, AddressActivity.class, R.id.ll_my_collection, CollectionActivity.class,
                R.id.ll_my_footprint, FootPrintActivity.class, R.id.ll_my_integral, IntegralActivity.class,
                R.id.fl_view_all, OrderListActivity.class, R.id.ll_stay_payment, OrderListActivity.class,
                R.id.ll_stay_deliver_goods, OrderListActivity.class, R.id.ll_stay_receiving_goods, OrderListActivity.class,
                R.id.ll_stay_drying_list, OrderListActivity.class, R.id.ll_stay_after_sale, BackSaleActivity.class,
                R.id.iv_qr_code, QRcodeActivity.class, R.id.ll_my_collar_roll, GiftVoucherActivity.class,
                R.id.ll_my_task, MyTaskActivity1.class, R.id.ll_my_recommend, RecommendActivity.class,
                R.id.ll_my_profit, MyProfitActivity.class, R.id.ll_my_setup, SetUpActivity.class,
                R.id.ll_my_help, HelpCenterActivity.class, R.id.vip_dengji, MemberUpgradedActivity.class};
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < entries.length; i += 2) {
            // Clears what earlier clicks started, so the intent read next is the one this click
            // started.
            shadowOf(app()).clearNextStartedActivities();
            click(main, (Integer) entries[i]);
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertEquals(((Class<?>) entries[i + 1]).getName(), started.getComponent().getClassName());
            // Only intents carrying TYPE add to the list. The expected string gives the order
            // entries in table order, each value followed by a space, so the trailing space is
            // part of it.
            if (started.hasExtra("TYPE")) {
                types.append(started.getStringExtra("TYPE")).append(' ');
            }
            // Only the presence of the CLOSED key is checked, not its value.
            if (entries[i + 1] == AddressActivity.class) {
                assertTrue(started.getExtras().containsKey("CLOSED"));
            }
        }
        assertEquals("ALL WAITPAY WAITSEND WAITRECEIVE FINISH ", types.toString());
        // This entry starts no screen and only shows a toast.
        click(main, R.id.ll_my_classroom);
        assertEquals("功能正在开发中", toast());
    }

    @Test
    public void aFinishedTaskIsAnnouncedUntilItsRewardIsClaimed() throws Exception {
        signUpMe();
        // Adding an address finishes the address task, whose reward is still unclaimed when the
        // tab opens.
        call("api.User", "add_address", "consignee", "张三", "mobile", "13900139000", "province", "1", "city", "101",
                "district", "10101", "address", "东四1号", "tabs", "");
        MainActivity main = openMine();
        // The notice is shown asynchronously, after the tab has loaded.
        await(() -> notice() != null);
        Dialog notice = notice();
        assertEquals("完善收货地址完成啦！\n请前往领取奖励", ((android.widget.TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        shadowOf(app()).clearNextStartedActivities();
        notice.findViewById(R.id.iv_goto_gxn).performClick();
        assertEquals(MyTaskActivity1.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Claims the reward through the server directly; after this the notice must not appear
        // again.
        assertEquals("领取成功", call("api.User", "getReward", "reward_id", "1").get("msg").getAsString());
        // Forgets the dialogs shown so far, so notice cannot return the first notice again.
        ShadowDialog.reset();
        openMine();
        settle();
        assertEquals(null, notice());
    }

    /**
     * Returns the first recorded dialog that is a GxnDailog and still showing, or null when there
     * is none.
     */
    private static Dialog notice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GxnDailog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private MainActivity openMine() throws Exception {
        BaseApplication.mAppStatus = 0;
        MainActivity main = open(MainActivity.class);
        settle();
        click(main, R.id.fl_main_my);
        // Waits until the tab's nickname view is in the activity. It then settles so the tab's
        // loads finish before the caller reads anything.
        await(() -> main.findViewById(R.id.tv_nickname) != null);
        settle();
        return main;
    }
}
