/*
 * Robolectric tests of the referral screens and rebates. Covered are the summary, the fans grid,
 * the rebate lists for all fans and for one fan, and the income screen's rebate credit. inviter
 * logs in the user and sets a 5.00 commission on goods 1, fan adds users that user invited, and
 * order places orders for them. Each expected rebate is pieces times 5.00.
 */
package com.velriro.pumeido.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.FansActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyProfitActivity;
import com.velriro.pumeido.ui.activity.personalcenter.RecommendActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ShareListActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ShareListPersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Referrals: the members a user invited, and the rebates earned on their orders.
 */
public class ReferralTest extends WalletTestBase {

    /**
     * Seconds since the epoch, taken once when the class loads; order times are set as offsets
     * back from it.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    private LoginUserBean me;

    /** The logged-in user, goods 1 earning 5.00 a piece to the inviter of its buyer. */
    private void inviter() {
        me = payer("13800000001", "0.00", 0, "0.00");
        server.store.find("goods", "goods_id", "1").addProperty("commission", "5.00");
    }

    /** A user that the logged-in user invited. */
    private JsonObject fan(String phone, String level) {
        JsonObject fan = other(phone);
        // invite_uid ties the fan to the logged-in user; level is stored as given, and the crown
        // check uses "3".
        fan.addProperty("invite_uid", me.getUser_id());
        fan.addProperty("level", level);
        return fan;
    }

    private int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, which for a BaseQuickAdapter
        // also counts header, footer and load-more views.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Taps the date field and picks the day that many days ago in the picker it opens. */
    private void pick(ShareListActivity share, int field, int daysAgo) {
        click(share, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from 0, as updateDate expects, so the fields pass straight
        // through.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theSummaryCountsTheInvitedMembersAndLeadsToTheirLists() throws Exception {
        inviter();
        // Two invited fans and one unrelated user: the summary counts 2.
        fan("13800000002", "1");
        fan("13800000003", "1");
        other("13800000004");
        RecommendActivity recommend = open(RecommendActivity.class);
        await(() -> text(recommend, R.id.number).equals("2"));
        assertEquals("普通会员", text(recommend, R.id.level));
        click(recommend, R.id.share);
        follow(ShareListActivity.class);
        click(recommend, R.id.fans);
        follow(FansActivity.class);
    }

    @Test
    public void theFansShowByLevelAndOpenTheirOwnRebates() throws Exception {
        inviter();
        JsonObject plain = fan("13800000002", "1");
        fan("13800000003", "3");
        // The plain fan's orders: finished with 2 pieces, paid with 1, cancelled with 1.
        order(plain, "FINISH", NOW - 60, 2);
        order(plain, "WAITSEND", NOW - 120, 1);
        order(plain, "CANCEL", NOW - 180, 1);
        FansActivity fans = open(FansActivity.class);
        RecyclerView grid = fans.findViewById(R.id.recycler);
        await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("普通会员", text(fans, R.id.level));
        assertEquals("用户0002", cell(grid, 0, R.id.name));
        // A fresh holder, bound by hand to position 1 (the level-3 fan), shows the crown without
        // waiting for the grid to lay that row out.
        RecyclerView.ViewHolder crowned = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(crowned, 1);
        assertEquals(View.VISIBLE, crowned.itemView.findViewById(R.id.crown).getVisibility());

        // Binding position 0 by hand gives a row whose click opens that fan's rebates.
        RecyclerView.ViewHolder first = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.parent).performClick();
        ShareListPersonalActivity personal = follow(ShareListPersonalActivity.class);
        // Total revenue is ￥10.00, the finished order's 2 × 5.00; the paid and cancelled orders
        // add nothing to it.
        await(() -> text(personal, R.id.total_revenue).equals("￥10.00"));
        assertEquals("用户0002", text(personal, R.id.name));
        assertEquals("商城ID:" + plain.get("user_id").getAsString(), text(personal, R.id.member_id));
        RecyclerView list = personal.superrefreshpreloadrecycle.getRecyclerView();
        // All three of the fan's orders are listed, newest first, so the finished one leads at
        // ￥10.00.
        await(() -> rows(list) == 3);
        assertEquals("￥10.00", cell(list, 0, R.id.tv_commission));
        Spinner state = personal.findViewById(R.id.sp_state);
        for (String label : new String[]{"已付款", "已取消"}) {
            // The screen asks for its records twice as it opens and on each pick; both answers
            // are in before the next pick.
            settle();
            // Selects the position whose label matches, and the list is expected to reload with
            // that state only.
            for (int i = 0; i < state.getCount(); i++) {
                if (label.equals(state.getItemAtPosition(i))) {
                    state.setSelection(i);
                }
            }
            await(() -> rows(list) == 1 && label.equals(cell(list, 0, R.id.tv_state)));
        }
    }

    @Test
    public void theRebatesListByDateRangeAndStatus() throws Exception {
        inviter();
        JsonObject buyer = fan("13800000002", "1");
        JsonObject finished = order(buyer, "FINISH", NOW - 300, 2);
        order(buyer, "WAITSEND", NOW - 200, 1);
        order(buyer, "CANCEL", NOW - 100, 1);
        // Three recent orders of the fan and one finished 40 days ago. A finished order of a user
        // nobody invited follows, which no list shows.
        JsonObject old = order(buyer, "FINISH", NOW - 86400 * 40, 1);
        order(other("13800000005"), "FINISH", NOW - 50, 1);
        ShareListActivity share = open(ShareListActivity.class);
        RecyclerView list = share.superrefreshpreloadrecycle.getRecyclerView();
        // The default range leaves out the 40-day-old order. Newest first, the cancelled order
        // leads and the paid one follows.
        await(() -> rows(list) == 3);
        assertEquals("已取消", cell(list, 0, R.id.tv_state));
        assertEquals("已付款", cell(list, 1, R.id.tv_state));

        ((Spinner) share.findViewById(R.id.sp_state)).setSelection(4);
        await(() -> rows(list) == 1);
        assertEquals(finished.get("order_sn").getAsString(), cell(list, 0, R.id.tv_order_number));
        assertEquals("已分成", cell(list, 0, R.id.tv_state));
        assertEquals("￥10.00", cell(list, 0, R.id.tv_commission));

        // A start 60 days back takes in the old finished order, giving 2 rows; an end 35 days back
        // then leaves only that order.
        pick(share, R.id.startdate, 60);
        await(() -> rows(list) == 2);
        pick(share, R.id.enddate, 35);
        await(() -> rows(list) == 1);
        assertEquals(old.get("order_sn").getAsString(), cell(list, 0, R.id.tv_order_number));
    }

    @Test
    public void bothRebateListsGoOnWithTheirNextPage() throws Exception {
        inviter();
        JsonObject buyer = fan("13800000002", "1");
        for (int i = 0; i < 25; i++) {
            // 25 paid orders, one second apart.
            order(buyer, "WAITSEND", NOW - 1000 + i, 1);
        }
        ShareListActivity share = open(ShareListActivity.class);
        assertAllPages(share.superrefreshpreloadrecycle.getRecyclerView());
        ShareListPersonalActivity personal = open(ShareListPersonalActivity.class,
                new Intent(app(), ShareListPersonalActivity.class).putExtra("buy_user_id", buyer.get("user_id").getAsString()));
        assertAllPages(personal.superrefreshpreloadrecycle.getRecyclerView());
    }

    /** Scrolls the list of 25 rebates to its end: 20, then all 25, each once. */
    private void assertAllPages(RecyclerView list) throws Exception {
        // Waits for the first page of 20, then scrolls to its last row to load the next. It checks
        // that all 25 order numbers differ, so no page came twice.
        await(() -> rows(list) == 20);
        pass();
        list.scrollToPosition(19);
        pass();
        await(() -> rows(list) == 25);
        Set<String> orders = new HashSet<String>();
        for (int i = 0; i < 25; i++) {
            orders.add(cell(list, i, R.id.tv_order_number));
        }
        assertEquals(25, orders.size());
    }

    @Test
    public void aFinishedOrderCreditsItsRebateOnceAndAPaidOneIsPending() throws Exception {
        inviter();
        JsonObject buyer = fan("13800000002", "1");
        JsonObject paid = order(buyer, "WAITRECEIVE", NOW - 300, 1);
        order(buyer, "FINISH", NOW - 200, 2);
        // Paid with 1 piece, finished with 2, cancelled with 3. The finished order is credited
        // 10.00, the paid one is pending 5.00, and the cancelled one counts nowhere.
        order(buyer, "CANCEL", NOW - 100, 3);
        MyProfitActivity profit = open(MyProfitActivity.class);
        await(() -> text(profit, R.id.balance_number).equals("10.00"));
        assertEquals("待收益:5.00", text(profit, R.id.pending_revenue));
        RecyclerView log = profit.recycler.getRecyclerView();
        assertEquals(1, log.getAdapter().getItemCount());
        assertEquals("+10.00", cell(log, 0, R.id.number));

        // Finishing the paid order and reopening credits its 5.00, making 15.00 in all. There are
        // two log rows, so the first 10.00 was not credited again.
        paid.addProperty("status", "FINISH");
        MyProfitActivity again = open(MyProfitActivity.class);
        await(() -> text(again, R.id.balance_number).equals("15.00"));
        assertEquals("待收益:0.00", text(again, R.id.pending_revenue));
        assertEquals("15.00", user(me.getUser_id()).get("user_money").getAsString());
        assertEquals(2, server.store.table("account_log").size());
    }

    @Test
    public void theRebatesOfAMemberSomeoneElseInvitedAreRefused() throws Exception {
        inviter();
        JsonObject stranger = other("13800000002");
        order(stranger, "FINISH", NOW - 60, 1);
        ShareListPersonalActivity personal = open(ShareListPersonalActivity.class,
                new Intent(app(), ShareListPersonalActivity.class).putExtra("buy_user_id", stranger.get("user_id").getAsString()));
        // Nobody invited the stranger. The list is refused with a toast and stays empty, and no
        // rebate_log row is written.
        await(() -> "该会员不是您推荐的会员".equals(toast()));
        assertEquals(0, rows(personal.superrefreshpreloadrecycle.getRecyclerView()));
        assertTrue(server.store.table("rebate_log").isEmpty());
    }
}
