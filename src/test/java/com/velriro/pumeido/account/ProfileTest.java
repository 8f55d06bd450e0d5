/*
 * Checks the personal settings reached from PersonActivity against the test server's store. It
 * covers the profile view and a head-picture upload, cancelling the account, binding a
 * recommender, and merging an old account into the logged-in one. Each test seeds accounts with
 * member() or loggedIn(), drives the screens, then compares the server record with the app's login
 * user. Refusal tests check the toast and that neither record changed.
 */
package com.velriro.pumeido.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.CancellationActivity;
import com.velriro.pumeido.ui.activity.user.InformationPersonActivity;
import com.velriro.pumeido.ui.activity.user.OldAccountBindingActivity;
import com.velriro.pumeido.ui.activity.user.PersonActivity;
import com.velriro.pumeido.ui.activity.user.RecommenderNumberActivity;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The personal settings: profile and head picture, cancelling the account, the recommender and
 * merging an old account.
 */
public class ProfileTest extends AccountTestBase {

    @Test
    public void showTheProfileAndUploadAHeadPicture() throws Exception {
        // The user id returned by login is what the profile screen must show as the member id.
        String id = loggedIn("13700000001").getUser_id();
        PersonActivity person = open(PersonActivity.class);
        click(person, R.id.rl_personal_information);
        InformationPersonActivity info = follow(InformationPersonActivity.class);
        assertEquals("13700000001", text(info, R.id.tv_bind_phone_number));
        assertEquals(id, text(info, R.id.tv_member_id));
        assertEquals("普通会员", text(info, R.id.vip_name));

        click(info, R.id.ll_head_portrait);
        // The picture dialog's choose-photo button starts a pick for a result, which the test
        // answers itself below.
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(app().getFilesDir(), "head.jpg");
        // A real 40x40 JPEG is written so the upload carries decodable image bytes.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Returning the file's Uri as the pick result is what starts the upload.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The login user's head_pic turning into an upload path marks the end of the upload; the
        // server record must then hold the same path.
        await(() -> appUser().getHead_pic().startsWith("/public/upload/images/"));
        assertEquals(appUser().getHead_pic(), user("13700000001").get("head_pic").getAsString());
        // A restart reads the login user back from the store.
        UserInfoConfig.requestUserInfo = null;
        assertEquals(user("13700000001").get("head_pic").getAsString(), appUser().getHead_pic());
    }

    @Test
    public void cancelTheAccount() throws Exception {
        loggedIn("13712345678");
        PersonActivity person = open(PersonActivity.class);
        click(person, R.id.rl_cancellation);
        CancellationActivity cancel = follow(CancellationActivity.class);
        // The tip masks the middle four digits: 13712345678 becomes 137****5678.
        assertTrue(text(cancel, R.id.tips).startsWith("将137****5678所绑定的账号注销后"));
        click(cancel, R.id.sign_out);
        awaitToast("注销成功");
        // Cancelling deletes the server record, logs the app out and returns to MainActivity's
        // first tab.
        assertNull(user("13712345678"));
        assertFalse(UserInfoConfig.getInstance().isLogin());
        assertEquals(0, shadowOf(app()).getNextStartedActivity().getIntExtra("selectIndex", -1));
    }

    @Test
    public void bindARecommender() throws Exception {
        // The inviter is a separate member, and its user id is what gets typed as the recommender
        // number.
        String inviter = member("13700000002", "abc123").get("user_id").getAsString();
        loggedIn("13700000003");
        PersonActivity person = open(PersonActivity.class);
        click(person, R.id.rl_recommender_binding);
        RecommenderNumberActivity recommender = follow(RecommenderNumberActivity.class);
        type(recommender, R.id.et_recommender, inviter);
        click(recommender, R.id.bt_send_code);
        awaitToast("绑定成功");
        // A successful bind sends the app to MainActivity.
        follow(MainActivity.class);
        assertEquals(inviter, user("13700000003").get("invite_uid").getAsString());

        // The app's user receives the invite id only some time after the toast, so the test waits
        // before reopening; the screen then shows the id read-only and hides the button.
        await(() -> inviter.equals(appUser().getInvite_uid()));
        recommender = open(RecommenderNumberActivity.class);
        assertEquals(inviter, text(recommender, R.id.et_recommender));
        assertFalse(recommender.findViewById(R.id.et_recommender).isEnabled());
        assertEquals(View.GONE, recommender.findViewById(R.id.bt_send_code).getVisibility());
    }

    @Test
    public void recommenderRefusals() throws Exception {
        String self = loggedIn("13700000003").getUser_id();
        RecommenderNumberActivity recommender = open(RecommenderNumberActivity.class);
        // 99999 is no member's id, so the server reports that no such recommender exists.
        type(recommender, R.id.et_recommender, "99999");
        click(recommender, R.id.bt_send_code);
        awaitToast("推荐人不存在");
        type(recommender, R.id.et_recommender, self);
        click(recommender, R.id.bt_send_code);
        awaitToast("不能绑定自己");
        // Both refusals left invite_uid at its unset value, the string 0.
        assertEquals("0", user("13700000003").get("invite_uid").getAsString());
        assertNothingStarted();
    }

    @Test
    public void mergeAnOldAccount() throws Exception {
        // The old account gets 300 points and one order so that the merge can be seen moving both.
        JsonObject old = member("13700000005", "old123");
        user("13700000005").addProperty("pay_points", 300);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "1");
        order.add("user_id", old.get("user_id"));
        // The order object is put into the store's table directly, so the assertion below reads
        // the same object the merge rewrites.
        server.store.table("orders").add(order);
        String id = loggedIn("13700000006").getUser_id();

        PersonActivity person = open(PersonActivity.class);
        click(person, R.id.rl_old_binding);
        OldAccountBindingActivity binding = follow(OldAccountBindingActivity.class);
        type(binding, R.id.et_old_account, "13700000005");
        type(binding, R.id.et_password, "old123");
        click(binding, R.id.bt_send_code);
        // Submitting first asks for confirmation, and only the right button goes on with the
        // merge.
        Dialog confirm = dialog(CommonTwoButtonDialog.class);
        clickIn(confirm, R.id.bt_dialog_common_twobutton_right);
        awaitToast("绑定成功");
        assertNull(user("13700000005"));
        JsonObject user = user("13700000006");
        // Type 2 marks a member that has merged an old account, and it blocks a second merge
        // below.
        assertEquals("2", user.get("type").getAsString());
        assertPoints(300, user);
        assertEquals(id, order.get("user_id").getAsString());
        // The carried points also get an account_log entry under the new user's id.
        assertEquals(300, server.store.find("account_log", "user_id", id).get("pay_points").getAsInt());

        await(() -> "2".equals(appUser().getType()));
        shadowOf(app()).clearNextStartedActivities();
        // With type 2 the entry refuses at once with the already-bound toast and opens nothing.
        click(person, R.id.rl_old_binding);
        assertEquals("已绑定旧账号", toast());
        assertNothingStarted();
    }

    @Test
    public void mergeRefusals() throws Exception {
        member("13700000005", "old123");
        loggedIn("13700000006");
        OldAccountBindingActivity binding = open(OldAccountBindingActivity.class);
        type(binding, R.id.et_old_account, "13700000005");
        type(binding, R.id.et_password, "old124");
        click(binding, R.id.bt_send_code);
        // The left button only dismisses the dialog; the next submit, confirmed with the right
        // button, reaches the server with the wrong password old124.
        clickIn(dialog(CommonTwoButtonDialog.class), R.id.bt_dialog_common_twobutton_left);
        assertNull(dialog(CommonTwoButtonDialog.class));
        click(binding, R.id.bt_send_code);
        clickIn(dialog(CommonTwoButtonDialog.class), R.id.bt_dialog_common_twobutton_right);
        awaitToast("旧账号或密码错误");
        assertNotEquals(null, user("13700000005"));
        // Nothing was merged: the old account still exists and the new one keeps type 1.
        assertEquals("1", user("13700000006").get("type").getAsString());
    }
}
