/*
 * Drives sign-up, password login and the forgotten-password reset through their screens against
 * the test server, checking the store and the app's login state after each. Registration runs from
 * the phone screen through the code-and-password screen to the binding screen. There the user
 * either becomes a new member for 100 points or merges an old account, either by its phone and SMS
 * code or by its account and password. Login sends members to MainActivity and accounts without a
 * member type to the binding screen; refusals check the toast, that nothing started and that the
 * store is unchanged.
 */
package com.velriro.pumeido.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.ForgetPasswordActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.activity.user.RegisterActivity;
import com.velriro.pumeido.ui.activity.user.RegisterBindingAccountActivity;
import com.velriro.pumeido.ui.activity.user.RegisterSetPasswordActivity;
import com.velriro.pumeido.ui.widget.dialog.RegisterNewUsersDialog;

import org.junit.Test;

/**
 * Registration by phone, login by password, and the forgotten-password reset.
 */
public class RegisterLoginTest extends AccountTestBase {

    @Test
    public void registerByPhoneThenBecomeANewMember() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_to_register);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.ev_phone_number, "13800000001");
        click(register, R.id.bt_send_code);
        // The next screen is started only once the SMS request has answered, so the test waits for
        // a started activity.
        awaitStart();
        RegisterSetPasswordActivity password = follow(RegisterSetPasswordActivity.class);
        // settle lets any late answer run; after that, nothing else may have been started once the
        // set-password screen is up.
        settle();
        assertNothingStarted();
        assertEquals("13800000001", text(password, R.id.tv_show_phone_number));
        // On this screen ev_user_account takes the SMS code.
        type(password, R.id.ev_user_account, sms("13800000001"));
        type(password, R.id.ev_user_password, "secret1");
        click(password, R.id.bt_to_register);
        awaitStart();
        assertEquals("secret1", user("13800000001").get("password").getAsString());
        // Registering logs the app in with the server's token before the binding screen appears.
        assertEquals(user("13800000001").get("token").getAsString(), appUser().getToken());

        RegisterBindingAccountActivity binding = follow(RegisterBindingAccountActivity.class);
        click(binding, R.id.bt_new_member);
        // The reward dialog appears only after the server answers the new-member choice, hence the
        // wait.
        await(() -> dialog(RegisterNewUsersDialog.class) != null);
        Dialog reward = dialog(RegisterNewUsersDialog.class);
        assertEquals("注册成功，获得奖励100积分", ((TextView) reward.findViewById(R.id.content)).getText().toString());
        clickIn(reward, R.id.close);
        follow(MainActivity.class);
        assertTrue(UserInfoConfig.getInstance().isLogin());
        JsonObject user = user("13800000001");
        assertEquals("1", user.get("type").getAsString());
        // A new member gets 100 points, and the same amount is recorded in account_log.
        assertPoints(100, user);
        JsonObject log = server.store.find("account_log", "user_id", user.get("user_id").getAsString());
        assertEquals(100, log.get("pay_points").getAsInt());
    }

    @Test
    public void registrationRefusals() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        // 1380000 has only seven digits, so it is refused and nothing is started.
        type(register, R.id.ev_phone_number, "1380000");
        click(register, R.id.bt_send_code);
        awaitToast("请输入正确的手机号");
        assertNothingStarted();

        member("13800000009", "abc123");
        // 13800000009 is already a member, so registering it is refused.
        RegisterSetPasswordActivity password = openSetPassword("13800000009");
        type(password, R.id.ev_user_account, sms("13800000009"));
        type(password, R.id.ev_user_password, "secret1");
        click(password, R.id.bt_to_register);
        awaitToast("该手机号已注册");

        password = openSetPassword("13800000008");
        // The wrong code differs from the real one: 000000, unless the real code is 000000, in
        // which case 111111.
        type(password, R.id.ev_user_account, "000000".equals(sms("13800000008")) ? "111111" : "000000");
        type(password, R.id.ev_user_password, "secret1");
        click(password, R.id.bt_to_register);
        awaitToast("验证码错误");
        // A wrong code must not create an account.
        assertEquals(null, user("13800000008"));
        assertNothingStarted();
    }

    @Test
    public void aNewAccountMergesAnOldOneByItsPhone() throws Exception {
        member("13800000006", "old123");
        user("13800000006").addProperty("pay_points", 50);
        // signUp alone creates an account without the member type that member() adds, and that
        // account is then logged in.
        loginAs(new Gson().fromJson(server.signUp("13800000007", "abc123"), LoginUserBean.class));
        Intent intent = new Intent(app(), RegisterBindingAccountActivity.class);
        intent.putExtra("PhoneNumber", "13800000007");
        // The binding screen is opened directly with the PhoneNumber and scene extras.
        intent.putExtra("scene", "1");
        RegisterBindingAccountActivity binding = open(RegisterBindingAccountActivity.class, intent);
        // The phone tab merges by the old phone, a member number and the SMS code sent to that
        // phone.
        click(binding, R.id.ll_tab_phone_binding);
        type(binding, R.id.et_phone_binding, "13800000006");
        click(binding, R.id.tv_get_code_again);
        type(binding, R.id.et_member_number, "old");
        type(binding, R.id.et_erification_code, sms("13800000006"));
        click(binding, R.id.bt_to_binding_old);
        // The agreement box must be ticked first; without it the toast shows at once and nothing
        // is started.
        assertEquals("请确认阅读示例商城营销服务协议", toast());
        ((CheckBox) binding.findViewById(R.id.iv_user_agreement)).setChecked(true);
        click(binding, R.id.bt_to_binding_old);
        awaitStart();
        follow(MainActivity.class);
        assertEquals(null, user("13800000006"));
        assertEquals("2", user("13800000007").get("type").getAsString());
        // The old account's 50 points move to the new account and the old record is deleted.
        assertPoints(50, user("13800000007"));
        assertTrue(UserInfoConfig.getInstance().isLogin());

        // The screen opened again after the phone tab shows and binds the account form.
        member("13800000010", "old456");
        loginAs(new Gson().fromJson(server.signUp("13800000011", "abc123"), LoginUserBean.class));
        shadowOf(app()).clearNextStartedActivities();
        binding = open(RegisterBindingAccountActivity.class, intent);
        // 13800000010 and old456 are the old member's login; the newly signed-up 13800000011 must
        // become type 2 after the merge.
        type(binding, R.id.et_member_account_binding, "13800000010");
        type(binding, R.id.et_password_account_binding, "old456");
        ((CheckBox) binding.findViewById(R.id.iv_user_agreement)).setChecked(true);
        click(binding, R.id.bt_to_binding_old);
        awaitStart();
        follow(MainActivity.class);
        assertEquals("2", user("13800000011").get("type").getAsString());
    }

    @Test
    public void logInWithPassword() throws Exception {
        member("13800000002", "abc123");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ev_user_account, "13800000002");
        type(login, R.id.ev_user_password, "abc123");
        click(login, R.id.bt_to_login);
        awaitStart();
        follow(MainActivity.class);
        assertTrue(UserInfoConfig.getInstance().isLogin());
        assertEquals(user("13800000002").get("token").getAsString(), appUser().getToken());
    }

    @Test
    public void loginRefusalsShowTheirToasts() throws Exception {
        member("13800000002", "abc123");
        LoginActivity login = open(LoginActivity.class);
        // Empty fields are refused without a request, so toast() is read at once without waiting.
        click(login, R.id.bt_to_login);
        assertEquals("用户名/手机号不能为空", toast());
        type(login, R.id.ev_user_account, "13800000002");
        click(login, R.id.bt_to_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.ev_user_password, "abc124");
        click(login, R.id.bt_to_login);
        // Only the wrong password reaches the server, and its refusal arrives later, hence the
        // wait.
        awaitToast("账号或密码错误");
        assertFalse(UserInfoConfig.getInstance().isLogin());
        assertNothingStarted();
    }

    @Test
    public void anAccountWithoutMembershipLogsInToTheBindingScreen() throws Exception {
        // An account created by signUp alone has no member type, so login lands on the binding
        // screen yet still logs the app in.
        server.signUp("13800000003", "abc123");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ev_user_account, "13800000003");
        type(login, R.id.ev_user_password, "abc123");
        click(login, R.id.bt_to_login);
        awaitStart();
        follow(RegisterBindingAccountActivity.class);
        assertTrue(UserInfoConfig.getInstance().isLogin());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithIt() throws Exception {
        member("13800000004", "old123");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_number, "13800000004");
        click(forget, R.id.tv_get_sms);
        type(forget, R.id.et_code, sms("13800000004"));
        type(forget, R.id.et_new_password, "new123");
        click(forget, R.id.bt_send_code);
        // The reset screen finishes on success, and the LoginActivity opened earlier is used again
        // below.
        await(forget::isFinishing);

        type(login, R.id.ev_user_account, "13800000004");
        type(login, R.id.ev_user_password, "new123");
        click(login, R.id.bt_to_login);
        awaitStart();
        follow(MainActivity.class);
    }

    @Test
    public void passwordResetRefusals() throws Exception {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_number, "1380000");
        click(forget, R.id.tv_get_sms);
        // The 11-digit check runs before any SMS is requested.
        assertEquals("请输入11位手机号码", toast());
        type(forget, R.id.et_phone_number, "13800000005");
        click(forget, R.id.tv_get_sms);
        type(forget, R.id.et_code, sms("13800000005"));
        type(forget, R.id.et_new_password, "new123");
        click(forget, R.id.bt_send_code);
        // 13800000005 was never signed up: the code is sent, but the reset is refused and the
        // screen stays open.
        awaitToast("该手机号未注册");
        assertFalse(forget.isFinishing());
    }

    /**
     * Opens the set-password screen directly for the given phone, skipping RegisterActivity.
     */
    private RegisterSetPasswordActivity openSetPassword(String phone) {
        Intent intent = new Intent(app(), RegisterSetPasswordActivity.class);
        intent.putExtra("PhoneNumber", phone);
        return open(RegisterSetPasswordActivity.class, intent);
    }
}
