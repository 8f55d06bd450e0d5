/*
 * Robolectric tests of the income screen, the exchange of balance into coins, and the coin
 * transfer. payer's arguments set the money, points and coins, and log puts rows into account_log
 * directly. The screens are then read, and after each payment the store's user record and log are
 * checked. The income screen keeps one list, which starts again from the first page whenever the
 * tab changes.
 */
package com.velriro.pumeido.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.ExtractCashActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyProfitActivity;
import com.velriro.pumeido.ui.activity.personalcenter.RechargeActivity;
import com.velriro.pumeido.ui.activity.personalcenter.TurnOutActivity;

import org.junit.Test;

/**
 * The income screen's balance and electronic-coin tabs, the exchange of balance into coins and the
 * transfer of coins to another user.
 */
public class ProfitTest extends WalletTestBase {

    /** A move of the user's money and coins in the log, as the wallet appends them. */
    private void log(LoginUserBean user, String money, String coins, String desc, long time) {
        // Each row carries the user's id, a change in money and in coins, no points, a description
        // and a time.
        JsonObject log = new JsonObject();
        log.addProperty("log_id", server.store.nextId());
        log.addProperty("user_id", user.getUser_id());
        log.addProperty("user_money", money);
        log.addProperty("pay_points", 0);
        log.addProperty("user_electronic", coins);
        log.addProperty("desc", desc);
        // Only the order of the times matters: the later row is listed first.
        log.addProperty("change_time", time);
        log.addProperty("type", "fixture");
        server.store.table("account_log").add(log);
    }

    @Test
    public void theTabsShowTheBalanceOrTheCoinsWithTheirOwnLog() throws Exception {
        LoginUserBean me = payer("13800000001", "300.00", 0, "200.00");
        log(me, "500.00", "0.00", "充值", 1600000000L);
        log(me, "-200.00", "200.00", "余额兑换电子币", 1600000100L);
        MyProfitActivity profit = open(MyProfitActivity.class);
        // The money tab shows first: balance 300.00 and nothing pending.
        await(() -> text(profit, R.id.balance_number).equals("300.00"));
        assertEquals("待收益:0.00", text(profit, R.id.pending_revenue));
        RecyclerView list = profit.recycler.getRecyclerView();
        // Both rows move money. The later exchange is row 0 at -200.00, and the top-up is row 1,
        // shown with a plus sign as +500.00.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("余额兑换电子币", cell(list, 0, R.id.mode));
        assertEquals("-200.00", cell(list, 0, R.id.number));
        assertEquals("+500.00", cell(list, 1, R.id.number));
        click(profit, R.id.extract_cash);
        // Cash withdrawal receives the shown balance through the CASHBALANCE extra.
        assertEquals("300.00", shadowOf(app()).getNextStartedActivity().getStringExtra(ExtractCashActivity.CASHBALANCE));

        // On the coin tab the balance reads 200.00. Only the exchange is listed, the one row whose
        // coins changed, as +200.00.
        click(profit, R.id.electronic);
        await(() -> text(profit, R.id.balance_number).equals("200.00"));
        assertEquals(View.VISIBLE, profit.findViewById(R.id.account_electronic).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+200.00", cell(list, 0, R.id.number));
        click(profit, R.id.turn_out);
        // The coin transfer receives the coin balance through the ELECTRONIC extra.
        assertEquals("200.00", shadowOf(app()).getNextStartedActivity().getStringExtra(TurnOutActivity.ELECTRONIC));
    }

    @Test
    public void aTabSwitchAfterLoadingMoreShowsTheOtherTabFromItsFirstPage() throws Exception {
        LoginUserBean me = payer("13800000001", "25.00", 0, "5.00");
        // Adds 25 money rows one second apart and one later coin row, which the money tab leaves
        // out.
        for (int i = 0; i < 25; i++) {
            log(me, "1.00", "0.00", "收入" + i, 1600000000L + i);
        }
        log(me, "0.00", "5.00", "电子币转入", 1600000100L);
        MyProfitActivity profit = open(MyProfitActivity.class);
        RecyclerView list = profit.recycler.getRecyclerView();
        // The first page holds 20 rows, newest first: 收入24 down to 收入5.
        await(() -> list.getAdapter().getItemCount() == 20);
        profit.recycler.getSmartRefreshLayout().autoLoadMore();
        pass();
        // Loading more appends the last five, so row 20 is 收入4.
        await(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("收入4", cell(list, 20, R.id.mode));

        // After the switch the list holds only the coin tab's single row, not that row appended to
        // the 25.
        click(profit, R.id.electronic);
        await(() -> text(profit, R.id.balance_number).equals("5.00"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("电子币转入", cell(list, 0, R.id.mode));
    }

    @Test
    public void balanceIsExchangedIntoCoinsWithThePaymentPassword() throws Exception {
        // Exchanging 200 of 500.00 leaves 300.00 money and gives 200.00 coins. One log row records
        // both sides.
        LoginUserBean me = payer("13800000001", "500.00", 0, "0.00");
        MyProfitActivity profit = open(MyProfitActivity.class);
        click(profit, R.id.recharge);
        RechargeActivity recharge = follow(RechargeActivity.class);
        await(() -> text(recharge, R.id.account_number).equals("500.00"));
        assertEquals("0.00", text(recharge, R.id.electronic_number));
        type(recharge, R.id.recharge_number, "200");
        click(recharge, R.id.confirm_extract);
        pay(PWD);
        await(recharge::isFinishing);
        assertEquals("兑换成功", toast());
        JsonObject user = user(me.getUser_id());
        assertEquals("300.00", user.get("user_money").getAsString());
        assertEquals("200.00", user.get("user_electronic").getAsString());
        JsonObject log = server.store.table("account_log").get(0);
        assertEquals("-200.00", log.get("user_money").getAsString());
        assertEquals("200.00", log.get("user_electronic").getAsString());
    }

    @Test
    public void anExchangeIsRefusedForAWrongPasswordOrMoreThanTheBalance() throws Exception {
        LoginUserBean me = payer("13800000001", "100.00", 0, "0.00");
        RechargeActivity recharge = open(RechargeActivity.class);
        type(recharge, R.id.recharge_number, "100");
        click(recharge, R.id.confirm_extract);
        // A wrong password is refused, then 200 against 100.00 is refused as too much. The screen
        // stays open and nothing is logged.
        pay("111111");
        await(() -> "支付密码错误".equals(toast()));
        type(recharge, R.id.recharge_number, "200");
        click(recharge, R.id.confirm_extract);
        pay(PWD);
        await(() -> "余额不足".equals(toast()));
        assertFalse(recharge.isFinishing());
        assertEquals("100.00", user(me.getUser_id()).get("user_money").getAsString());
        assertTrue(server.store.table("account_log").isEmpty());
    }

    @Test
    public void coinsGoToTheCheckedUser() throws Exception {
        payer("13800000001", "0.00", 0, "200.00");
        JsonObject friend = other("13800000002");
        MyProfitActivity profit = open(MyProfitActivity.class);
        click(profit, R.id.electronic);
        await(() -> text(profit, R.id.balance_number).equals("200.00"));
        // Clears earlier starts, so the started activity read next is the one this click opens.
        shadowOf(app()).clearNextStartedActivities();
        click(profit, R.id.turn_out);
        TurnOutActivity turnOut = follow(TurnOutActivity.class);
        assertEquals("200.00", text(turnOut, R.id.electronic_number));
        type(turnOut, R.id.account_number, "13800000002");
        // Checking the phone shows the check_user panel with the found user's mall ID.
        click(turnOut, R.id.test_vip);
        await(() -> turnOut.findViewById(R.id.check_user).getVisibility() == View.VISIBLE);
        assertEquals("商城ID：" + friend.get("user_id").getAsString(), text(turnOut, R.id.member_id));
        type(turnOut, R.id.turn_out_number, "100");
        click(turnOut, R.id.confirm_extract);
        pay(PWD);
        // The screen updates its own coin figure, 200.00 - 100.00 = 100.00, and empties the amount
        // field. The friend's store record gains the 100.00.
        await(() -> text(turnOut, R.id.electronic_number).equals("100.00"));
        assertEquals("转出成功", toast());
        assertEquals("", text(turnOut, R.id.turn_out_number));
        assertEquals("100.00", friend.get("user_electronic").getAsString());
    }

    @Test
    public void aCoinTransferIsRefusedBeyondTheCoinsOrToAnUnknownUser() throws Exception {
        LoginUserBean me = payer("13800000001", "500.00", 0, "100.00");
        other("13800000002");
        TurnOutActivity turnOut = open(TurnOutActivity.class,
                new Intent(app(), TurnOutActivity.class).putExtra(TurnOutActivity.ELECTRONIC, "100.00"));
        type(turnOut, R.id.account_number, "13800000009");
        type(turnOut, R.id.turn_out_number, "100");
        // No check was tapped, so the unknown phone is refused only after the password is entered.
        click(turnOut, R.id.confirm_extract);
        pay(PWD);
        await(() -> "用户不存在".equals(toast()));
        type(turnOut, R.id.account_number, "13800000002");
        type(turnOut, R.id.turn_out_number, "200");
        click(turnOut, R.id.confirm_extract);
        pay(PWD);
        // 200 exceeds the 100.00 coins. After both refusals the coins are unchanged and no log row
        // exists.
        await(() -> "电子币不足".equals(toast()));
        assertEquals("100.00", user(me.getUser_id()).get("user_electronic").getAsString());
        assertTrue(server.store.table("account_log").isEmpty());
    }
}
