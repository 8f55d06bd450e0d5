/*
 * Drives the daily sign-in screen and the invite QR code screen as a logged-in member against the
 * test server. The sign-in tests check the streak label, the reward shown, the member's points and
 * the account log, and that a second tap on the same day changes nothing. One test first writes
 * past sign-in dates into the member's stored record. The invite test opens the header's share
 * sheet and checks the referral text and the copied link.
 */
package com.velriro.pumeido.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.user.QRcodeActivity;
import com.velriro.pumeido.ui.activity.user.SignInActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The daily sign-in and the invite QR code screen.
 */
public class SignInInviteTest extends AccountTestBase {

    @Test
    public void signInOnceADay() throws Exception {
        loggedIn("13600000001");
        SignInActivity sign = open(SignInActivity.class);
        await(() -> text(sign, R.id.tv_continuous).equals("您已连续签到0天"));
        assertEquals("签到", text(sign, R.id.tv_singn_in));
        click(sign, R.id.rl_singn_in);
        await(() -> text(sign, R.id.tv_singn_in).equals("已签到"));
        assertEquals("您已连续签到1天", text(sign, R.id.tv_continuous));
        assertEquals("+1", text(sign, R.id.tv_reward_01));
        JsonObject user = user("13600000001");
        assertPoints(1, user);
        // The reward is also written as an account log row for this member, holding the same 1
        // point.
        assertEquals(1, server.store.find("account_log", "user_id", user.get("user_id").getAsString())
                .get("pay_points").getAsInt());

        // A second tap on the same day only toasts, and the balance must stay at 1.
        click(sign, R.id.rl_singn_in);
        awaitToast("今天已签到");
        assertPoints(1, user);
    }

    @Test
    public void aStreakRaisesTheRewardAndABreakEndsIt() throws Exception {
        loggedIn("13600000002");
        // The dates go straight into the stored record's sign_days, at three, two and one days
        // back, so the screen opens on a three-day streak.
        JsonArray days = user("13600000002").getAsJsonArray("sign_days");
        days.add(day(-3));
        days.add(day(-2));
        days.add(day(-1));
        SignInActivity sign = open(SignInActivity.class);
        await(() -> text(sign, R.id.tv_continuous).equals("您已连续签到3天"));
        // With three days behind it, this view reads 4, the streak that today's sign-in then
        // makes. The fourth reward slot shows +4.
        assertEquals("4", text(sign, R.id.tv_continuity));
        click(sign, R.id.rl_singn_in);
        await(() -> text(sign, R.id.tv_continuous).equals("您已连续签到4天"));
        assertEquals("+4", text(sign, R.id.tv_reward_04));
        assertPoints(4, user("13600000002"));

        // Dropping the last two entries leaves yesterday out of the list, so the streak restarts:
        // the new sign-in is day 1 and earns 1, making 4 + 1 = 5 points.
        days.remove(days.size() - 1);
        days.remove(days.size() - 1);
        SignInActivity later = open(SignInActivity.class);
        await(() -> text(later, R.id.tv_continuous).equals("您已连续签到0天"));
        click(later, R.id.rl_singn_in);
        await(() -> text(later, R.id.tv_continuous).equals("您已连续签到1天"));
        assertPoints(5, user("13600000002"));
    }

    @Test
    public void theInviteScreenSharesTheInviteLink() throws Exception {
        String id = loggedIn("13600000003").getUser_id();
        QRcodeActivity qr = open(QRcodeActivity.class);
        settle();
        click(qr, R.id.fl_baseheader_right);
        // The sheet is a PopupWindow, so it is taken from the shadow's latest popup rather than
        // from the activity's views.
        await(() -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sheet = popup.getContentView();
        assertEquals("会员" + id + "向你推荐", ((TextView) sheet.findViewById(R.id.recommender)).getText().toString());
        assertEquals("注册即得100积分", ((TextView) sheet.findViewById(R.id.words_content)).getText().toString());
        sheet.findViewById(R.id.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("invite=" + id));
    }

    private static String day(int offset) {
        // Shifts the current time by whole 24-hour days and formats it in the default time zone.
        // The L suffix keeps the product long, because 25 days is 2,160,000,000 ms, which is past
        // the int maximum.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }
}
