/*
 * Robolectric tests of the points screen and the points transfer. payer logs in a user with 100
 * points and other adds a second user. The screens are driven by typing, clicking and entering the
 * payment password, then balances are read back from the server's store and account_log.
 */
package com.velriro.pumeido.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.personalcenter.IntegralActivity;
import com.velriro.pumeido.ui.activity.personalcenter.IntegralOutActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;
import com.velriro.pumeido.ui.activity.user.SignInActivity;

import org.junit.Test;

/**
 * Points: the balance and its log, its tiles, and the transfer to another user found by name.
 */
public class PointsTest extends WalletTestBase {

    @Test
    public void pointsGoToTheUserFoundByNameAndShowInBothLogs() throws Exception {
        LoginUserBean me = payer("13800000001", "0.00", 100, "0.00");
        JsonObject friend = other("13800000002");
        IntegralActivity points = open(IntegralActivity.class);
        // Waits for the balance to load before tapping the tiles.
        await(() -> text(points, R.id.tv_integral_number).equals("100"));
        click(points, R.id.ll_sign_in);
        started(SignInActivity.class);
        click(points, R.id.ll_task);
        started(MyTaskActivity1.class);
        click(points, R.id.ll_shopping);
        // The shopping tile opens MainActivity on its first tab, selectIndex 0; -1 would mean the
        // extra is missing.
        assertEquals(0, started(MainActivity.class).getIntExtra("selectIndex", -1));

        click(points, R.id.tv_transfer);
        IntegralOutActivity out = follow(IntegralOutActivity.class);
        assertEquals("100", text(out, R.id.tv_integral_number));
        type(out, R.id.tv_account, "13800000002");
        // Looking the user up by phone shows the found user's mall ID before any amount is typed.
        click(out, R.id.checkusernew);
        await(() -> text(out, R.id.member_id).equals("商城ID：" + friend.get("user_id").getAsString()));
        type(out, R.id.et_turn_out, "30");
        click(out, R.id.tv_transfer);
        pay(PWD);
        await(out::isFinishing);
        assertEquals("转出成功", toast());
        // 100 - 30 leaves 70 for the payer and gives 30 to the friend, both read from the store
        // records.
        assertEquals(70, user(me.getUser_id()).get("pay_points").getAsInt());
        assertEquals(30, friend.get("pay_points").getAsInt());

        // A fresh screen reloads the balance and the log. The payer's log has one row, naming the
        // recipient's phone and signed -30.
        IntegralActivity again = open(IntegralActivity.class);
        await(() -> text(again, R.id.tv_integral_number).equals("70"));
        RecyclerView log = again.findViewById(R.id.rv_recyclerview);
        assertEquals(1, log.getAdapter().getItemCount());
        assertEquals("积分转出给13800000002", cell(log, 0, R.id.tv_name));
        assertEquals("-30", cell(log, 0, R.id.tv_number));
    }

    @Test
    public void aTransferIsRefusedForAWrongPasswordTooManyPointsOrAnUnknownUser() throws Exception {
        LoginUserBean me = payer("13800000001", "0.00", 100, "0.00");
        JsonObject friend = other("13800000002");
        // Opened directly, with the balance passed in the IntegralNumber extra.
        IntegralOutActivity out = open(IntegralOutActivity.class,
                new Intent(app(), IntegralOutActivity.class).putExtra("IntegralNumber", "100"));
        type(out, R.id.tv_account, "13800000009");
        click(out, R.id.checkusernew);
        await(() -> "用户不存在".equals(toast()));

        type(out, R.id.tv_account, "13800000002");
        type(out, R.id.et_turn_out, "30");
        click(out, R.id.tv_transfer);
        pay("654321");
        await(() -> "支付密码错误".equals(toast()));

        // 110 exceeds the balance of 100.
        type(out, R.id.et_turn_out, "110");
        click(out, R.id.tv_transfer);
        pay(PWD);
        await(() -> "积分不足".equals(toast()));

        // The user's own phone is refused even with the right password.
        type(out, R.id.tv_account, "13800000001");
        type(out, R.id.et_turn_out, "10");
        click(out, R.id.tv_transfer);
        pay(PWD);
        await(() -> "不能转给自己".equals(toast()));
        // An empty amount is refused on the screen itself, shown by the tips line.
        type(out, R.id.et_turn_out, "");
        click(out, R.id.tv_transfer);
        assertEquals(View.VISIBLE, out.findViewById(R.id.tv_tips).getVisibility());
        // An amount too long for a number is refused as 0, like an empty one.
        type(out, R.id.et_turn_out, "99999999999");
        click(out, R.id.tv_transfer);
        assertEquals(View.VISIBLE, out.findViewById(R.id.tv_tips).getVisibility());

        // After every refusal the screen is still open, both balances are as they began, and no
        // log row was written.
        assertFalse(out.isFinishing());
        assertEquals(100, user(me.getUser_id()).get("pay_points").getAsInt());
        assertEquals(0, friend.get("pay_points").getAsInt());
        assertTrue(server.store.table("account_log").isEmpty());
    }
}
