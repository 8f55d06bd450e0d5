/*
 * Follows the golden card flow from the mine tab. A user at level 2 agrees to the popup agreement,
 * gets the application form past its checks, sees the masked form while the application is
 * pending, and is led to the card screen once the stored application's status is set to granted.
 * The user's level and the application's status are edited directly on the store rows that
 * signUpMe and the card_applies query return, and the next request sees the change. openMine
 * serves both tests and clears started intents, so later checks see only what the entry starts.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplyActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplySuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The golden card: the agreement, the form's checks, the application under review, and the granted card. */
public class GoldenCardTest extends PersonalTestBase {

    @Test
    public void anSvipAgreesAppliesAndGetsTheCard() throws Exception {
        JsonObject user = signUpMe();
        // Level 2 lets the user apply; without it the entry only shows a toast, as the second test
        // checks.
        user.addProperty("level", "2");
        MainActivity main = openMine();
        click(main, R.id.ll_my_apply);
        // peek leaves the intent in place for follow to open the form.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        GoldenCardApplyActivity form = follow(GoldenCardApplyActivity.class);
        // The agreement popup appears over the form after it loads, and its agree button closes
        // it.
        await(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree) != null);
        PopupWindow agreement = shadowOf(app()).getLatestPopupWindow();
        assertEquals("SVIP会员服务协议", ((TextView) agreement.getContentView().findViewById(R.id.tv_titel)).getText().toString());
        assertTrue(((TextView) agreement.getContentView().findViewById(R.id.tv_content)).getText().toString().contains("身份证号"));
        agreement.getContentView().findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());

        // The checks run name, id card, then phone, and each one stops at its toast.
        click(form, R.id.tv_submission);
        assertEquals("填写真实姓名", toast());
        type(form, R.id.et_full_name, "张三");
        click(form, R.id.tv_submission);
        assertEquals("填写身份证号", toast());
        type(form, R.id.et_number_id, "11010119900307");
        click(form, R.id.tv_submission);
        assertEquals("填写手机号码", toast());
        type(form, R.id.et_phone_number, "13900139000");
        click(form, R.id.tv_submission);
        // A 14-character id passes the emptiness checks but is refused once all three fields are
        // filled; the 18-character one is accepted.
        await(() -> "请输入正确的身份证号".equals(toast()));
        type(form, R.id.et_number_id, "11010119900307123X");
        click(form, R.id.tv_submission);
        await(() -> "申请已提交，请等待审核".equals(toast()));
        JsonObject apply = server.store.where("card_applies", "user_id", me.getUser_id()).get(0);
        // The stored application keeps the typed fields with referee 0 and status 0.
        assertEquals("张三|11010119900307123X|13900139000|0|0", apply.get("true_name").getAsString() + "|"
                + apply.get("id_card").getAsString() + "|" + apply.get("mobile").getAsString() + "|"
                + apply.get("referee_user_id").getAsString() + "|" + apply.get("status").getAsString());

        // Under review: the form is masked and the notice's button leaves it.
        GoldenCardApplyActivity review = open(GoldenCardApplyActivity.class);
        // With a pending application the form masks its fields and cannot be edited.
        await(() -> "***".equals(text(review, R.id.et_full_name)));
        assertFalse(review.findViewById(R.id.et_number_id).isFocusable());
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice's title ends with the service number, and its determine button finishes the
        // form.
        assertTrue(((TextView) notice.findViewById(R.id.title)).getText().toString().endsWith("400-800-1234"));
        notice.findViewById(R.id.determine).performClick();
        assertTrue(review.isFinishing());

        // Granted by the back office: the mine tab's entry opens the card.
        apply.addProperty("status", 1);
        shadowOf(app()).clearNextStartedActivities();
        click(main, R.id.ll_my_apply);
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The intent is peeked so its cover extra can still be read after follow opens the card.
        Intent granted = shadowOf(app()).peekNextStartedActivity();
        GoldenCardApplySuccessActivity card = follow(GoldenCardApplySuccessActivity.class);
        // The card shows the card_num that the server stored on the application.
        assertEquals("编号为：" + apply.get("card_num").getAsString(), text(card, R.id.member));
        assertEquals("如有任何问题请联系400-800-1234", text(card, R.id.service));
        assertEquals("/public/upload/card/golden.png", granted.getStringExtra("CARD_COVER_KEY"));
    }

    @Test
    public void onlyAnSvipMayApplyAndOnlyOnce() throws Exception {
        JsonObject user = signUpMe();
        MainActivity main = openMine();
        click(main, R.id.ll_my_apply);
        // Below level 2 only the toast appears, and nothing is started.
        await(() -> "未达到申请条件呢，加油呀！".equals(toast()));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        String[] form = {"true_name", "张三", "id_card", "11010119900307123X", "mobile", "13900139000", "referee_user_id", "0"};
        assertEquals("未达到申请条件呢，加油呀！", call("api.Apply", "info", form).get("msg").getAsString());
        user.addProperty("level", "2");
        // At level 2 the first call succeeds and a repeat is refused, which leaves one
        // application.
        assertEquals("1", call("api.Apply", "info", form).get("status").getAsString());
        assertEquals("您的申请正在审核中", call("api.Apply", "info", form).get("msg").getAsString());
        assertEquals(1, server.store.table("card_applies").size());
    }

    private MainActivity openMine() throws Exception {
        BaseApplication.mAppStatus = 0;
        MainActivity main = open(MainActivity.class);
        // settle after opening and again after switching to the mine tab lets their loads finish
        // before the started intents are cleared.
        settle();
        click(main, R.id.fl_main_my);
        settle();
        shadowOf(app()).clearNextStartedActivities();
        return main;
    }
}
