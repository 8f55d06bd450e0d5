/*
 * Plays WeChat's side of login: each test sends the login screen an authorisation answer through
 * WXEntryActivity, then follows the screens that open and checks the server's stored user and the
 * app's token. One test registers a new phone with a password and then logs in by WeChat alone,
 * and one binds WeChat to an existing member by SMS code. A third covers cancelled and failed
 * answers and a phone whose record already holds another openid. weChatAnswers must get the login
 * controller that is on screen, because it pauses and resumes it around the answer.
 */
package com.velriro.pumeido.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.activity.user.RegisterBindingAccountActivity;
import com.velriro.pumeido.ui.activity.user.RegisterSetPasswordActivity;
import com.velriro.pumeido.ui.activity.user.WeChatBindingActivity;
import com.velriro.pumeido.ui.activity.user.WeChatRegisterActivity;
import com.velriro.pumeido.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Login with WeChat: the test plays WeChat, answering the login screen's authorisation through
 * WXEntryActivity with the Intent WeChat sends; the code stands for one WeChat user.
 */
public class WeChatLoginTest extends AccountTestBase {

    @Test
    public void weChatLoginRegistersANewAccountThenLogsItIn() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.rl_weixin_login);
        // With no WeChat installed the tap only toasts, so weChatAnswers delivers the answer
        // without it.
        assertEquals("您还没有安装微信", toast());
        weChatAnswers(login, "c1", 0);
        assertEquals("授权成功", toast());
        WeChatRegisterActivity phone = follow(WeChatRegisterActivity.class);
        // A ten-digit number is refused before any request: the screen toasts and stays open.
        type(phone, R.id.ev_phone_number, "1350000000");
        click(phone, R.id.bt_send_code);
        await(() -> "请输入正确的手机号".equals(toast()));
        assertFalse(phone.isFinishing());
        type(phone, R.id.ev_phone_number, "13500000001");
        click(phone, R.id.bt_send_code);
        awaitStart();
        RegisterSetPasswordActivity password = follow(RegisterSetPasswordActivity.class);
        type(password, R.id.ev_user_account, sms("13500000001"));
        type(password, R.id.ev_user_password, "wx1234");
        click(password, R.id.bt_to_register);
        awaitStart();
        follow(RegisterBindingAccountActivity.class);
        JsonObject user = user("13500000001");
        // Code c1 is stored as openid wx_c1, the value that the later login with c1 must match.
        assertEquals("wx_c1", user.get("openid").getAsString());
        assertEquals("wx1234", user.get("password").getAsString());
        assertEquals(user.get("token").getAsString(), appUser().getToken());

        // After logout, the same code must lead straight to the main screen, with no phone step,
        // and to the token issued at registration.
        UserInfoConfig.getInstance().loginOutAccount();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        weChatAnswers(login, "c1", 0);
        follow(MainActivity.class);
        assertEquals(user.get("token").getAsString(), appUser().getToken());
    }

    @Test
    public void weChatLoginBindsAnAccountByItsPhone() throws Exception {
        member("13500000002", "abc123");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        weChatAnswers(login, "c2", 0);
        WeChatRegisterActivity phone = follow(WeChatRegisterActivity.class);
        type(phone, R.id.ev_phone_number, "13500000002");
        click(phone, R.id.bt_send_code);
        awaitStart();
        // This phone already belongs to a member, so the next screen is the binding screen rather
        // than password setup.
        WeChatBindingActivity binding = follow(WeChatBindingActivity.class);
        type(binding, R.id.ev_code_number, sms("13500000002"));
        // Typing the code alone starts nothing; only the send button binds the account and logs
        // in.
        settle();
        assertNothingStarted();
        click(binding, R.id.bt_send);
        awaitStart();
        follow(MainActivity.class);
        JsonObject user = user("13500000002");
        assertEquals("wx_c2", user.get("openid").getAsString());
        assertEquals(user.get("token").getAsString(), appUser().getToken());
    }

    @Test
    public void cancelledOrFailedAuthorisationAndAPhoneBoundToAnotherWeChat() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // errCode -2 and -1 each toast and carry no code, so no screen start is awaited. -5 leads
        // to nothing being started at all.
        weChatAnswers(login, null, -2);
        assertEquals("取消授权", toast());
        weChatAnswers(login, null, -1);
        assertEquals("系统繁忙", toast());
        weChatAnswers(login, null, -5);
        settle();
        assertNothingStarted();

        member("13500000003", "abc123");
        user("13500000003").addProperty("openid", "wx_other");
        // The binding screen is opened directly with its phone and Openid extras, which skips the
        // login steps.
        Intent intent = new Intent(app(), WeChatBindingActivity.class);
        intent.putExtra("phone", "13500000003");
        intent.putExtra("Openid", "wx_c3");
        WeChatBindingActivity binding = open(WeChatBindingActivity.class, intent);
        click(binding, R.id.tv_get_sms);
        type(binding, R.id.ev_code_number, sms("13500000003"));
        click(binding, R.id.bt_send);
        awaitToast("该手机号已绑定微信");
        // The refused bind leaves the record's openid unchanged and nobody logged in.
        assertEquals("wx_other", user("13500000003").get("openid").getAsString());
        assertFalse(UserInfoConfig.getInstance().isLogin());
    }

    /** WeChat answers the login screen's authorisation request, then the login screen is back. */
    private void weChatAnswers(ActivityController<LoginActivity> login, String code, int errCode) throws Exception {
        // Pausing first mirrors leaving the app for WeChat. The resume after the entry screen has
        // run brings the login screen back.
        login.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // The response is written into a Bundle so that its fields travel as Intent extras,
        // alongside the message extras added below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The checksum extra is computed from the same content, SDK version and package that the
        // other extras carry.
        Intent intent = new Intent(app(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 0x27000D00, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry screen is expected to finish during its setup.
        assertTrue(entry.isFinishing());
        login.resume();
        // Only an answer that has a code is expected to start a screen; error answers just toast
        // or do nothing.
        if (code != null) {
            awaitStart();
        }
    }
}
