/*
 * Robolectric tests of the task screens and of the server's getReward rules. Progress is made
 * through the server's API or store: an address, a sign-in, orders. Then either the task screens
 * are read and tapped, or getReward is called directly and its msg and the user's balances are
 * checked.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;
import com.velriro.pumeido.ui.activity.personalcenter.PrizeRecordActivity;

import org.junit.Test;

/** Tasks: a reward claimed once (MyTaskActivity1), the older task list (MyTaskActivity), the reward record. */
public class TaskTest extends PersonalTestBase {

    @Test
    public void aFinishedTasksRewardIsClaimedOnceAndRecorded() throws Exception {
        JsonObject user = signUpMe();
        // Completes the address task, so its row offers a claim.
        addAddress();
        MyTaskActivity1 tasks = open(MyTaskActivity1.class);
        View root = tasks.getWindow().getDecorView();
        await(() -> texts(root).contains("完善收货地址"));
        // The address task offers one claim. The collection task has nothing collected, so it
        // shows its progress 0/3 instead and cannot be tapped.
        assertEquals("领取|您有1次机会", text(task(root, "完善收货地址"), R.id.receive) + "|" + text(task(root, "完善收货地址"), R.id.opportunity));
        assertEquals("0/3", text(task(root, "收藏3件商品"), R.id.receive));
        assertFalse(task(root, "收藏3件商品").findViewById(R.id.receive).isClickable());

        // Claiming credits 50 points to the store's user record and adds one account_log row. The
        // row then reads claimed and completed and is no longer clickable.
        task(root, "完善收货地址").findViewById(R.id.receive).performClick();
        await(() -> "领取成功".equals(toast()) && "已领取".equals(text(task(root, "完善收货地址"), R.id.receive)));
        assertEquals("已完成", text(task(root, "完善收货地址"), R.id.opportunity));
        assertFalse(task(root, "完善收货地址").findViewById(R.id.receive).isClickable());
        assertEquals(50, user.get("pay_points").getAsInt());
        JsonObject log = server.store.where("account_log", "user_id", me.getUser_id()).get(0);
        assertEquals("50|任务奖励：完善收货地址", log.get("pay_points").getAsString() + "|" + log.get("desc").getAsString());
        // A second tap is refused with a toast, and the points stay at 50.
        task(root, "完善收货地址").findViewById(R.id.receive).performClick();
        await(() -> "奖励已领取".equals(toast()));
        assertEquals(50, user.get("pay_points").getAsInt());

        // The header's right button leads to the reward record.
        click(tasks, R.id.fl_baseheader_right);
        PrizeRecordActivity record = follow(PrizeRecordActivity.class);
        View list = record.findViewById(R.id.recycler);
        await(() -> row(list, 0) != null);
        // The totals: 50 points from the one claim, no coins and no coupons.
        assertEquals("50|0.00|0", text(record, R.id.integral) + "|" + text(record, R.id.electronic) + "|" + text(record, R.id.coupon));
        assertEquals("新手任务|完善收货地址|+50积分", text(row(list, 0), R.id.type) + "|" + text(row(list, 0), R.id.title) + "|"
                + text(row(list, 0), R.id.receive));
    }

    @Test
    public void theOlderTaskListShowsEachTasksState() throws Exception {
        signUpMe();
        addAddress();
        // The address task is claimed and the sign-in is done but left unclaimed, which gives the
        // states read below.
        call("api.User", "getReward", "reward_id", "1");
        call("api.User", "user_sign");
        MyTaskActivity tasks = open(MyTaskActivity.class);
        View list = tasks.findViewById(R.id.recycler);
        // Waits for all six items and for the last row to be laid out, since row returns null for
        // positions not yet bound.
        await(() -> count(list) == 6 && row(list, 5) != null);
        // Group headers sit at rows 0 and 3. Row 1 is the claimed address task, row 2 the
        // collection task at 0/3, row 4 a task claimable after the sign-in, and row 5 one with no
        // progress.
        assertEquals("新手任务|已完成|0/3|日常任务|领取|0/1", text(row(list, 0), R.id.title) + "|" + text(row(list, 1), R.id.receive)
                + "|" + text(row(list, 2), R.id.receive) + "|" + text(row(list, 3), R.id.title) + "|"
                + text(row(list, 4), R.id.receive) + "|" + text(row(list, 5), R.id.receive));
    }

    @Test
    public void rewardsFollowTheTasksProgressAndCycle() throws Exception {
        JsonObject user = signUpMe();
        assertEquals("任务未完成", call("api.User", "getReward", "reward_id", "3").get("msg").getAsString());
        call("api.User", "user_sign");
        // Read after signing in, so the check below measures only the reward's 5 points.
        int points = user.get("pay_points").getAsInt();
        assertEquals("领取成功", call("api.User", "getReward", "reward_id", "3").get("msg").getAsString());
        assertEquals(points + 5, user.get("pay_points").getAsInt());
        assertEquals("奖励已领取", call("api.User", "getReward", "reward_id", "3").get("msg").getAsString());
        // Adding an earlier day to sign_days lets reward 3 be claimed once more, so this reward is
        // expected once per cycle, not once for ever.
        user.getAsJsonArray("sign_days").add("2020-01-01");
        assertEquals("领取成功", call("api.User", "getReward", "reward_id", "3").get("msg").getAsString());
        // Reward 4 needs a finished order. A WAITRECEIVE order is refused, and the same order set
        // to FINISH is accepted and credits 5.00 coins.
        put("orders", "order_id", "9", "status", "WAITRECEIVE");
        assertEquals("任务未完成", call("api.User", "getReward", "reward_id", "4").get("msg").getAsString());
        server.store.find("orders", "order_id", "9").addProperty("status", "FINISH");
        assertEquals("领取成功", call("api.User", "getReward", "reward_id", "4").get("msg").getAsString());
        assertEquals("5.00", user.get("user_electronic").getAsString());
        assertEquals("任务不存在", call("api.User", "getReward", "reward_id", "99").get("msg").getAsString());
        // The record sums the three claims: 5 + 5 points from reward 3 make 10, reward 4 gives
        // 5.00 coins, and the list holds one entry per claim, 3. The refused calls add nothing.
        JsonObject record = call("api.User", "userTaskReward").getAsJsonObject("result");
        assertEquals("10|5.00|3", record.get("integral").getAsString() + "|" + record.get("electronic").getAsString() + "|"
                + record.getAsJsonArray("reward_list").size());
    }

    private void addAddress() throws Exception {
        call("api.User", "add_address", "consignee", "张三", "mobile", "13900139000", "province", "1", "city", "101",
                "district", "10101", "address", "东四1号", "tabs", "");
    }

    /** The row of the task with the title. */
    private static View task(View root, String title) {
        // Climbs from the title's view to the nearest ancestor that holds a receive button, which
        // is the task's row.
        View view = withText(root, title);
        while (view.findViewById(R.id.receive) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Overload for a row view; the inherited text is called here with activities.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
