/*
 * Exercises the account security screens against the test server's store. Each test logs a member
 * in, drives the screens by typing and clicking, waits for a finish or a toast, then reads the
 * server record back through user(). It covers the login password, the two-step mobile number
 * change, setting, changing and resetting the payment password, the settings cache counter, and
 * logging out. Refusal tests check the toast and that the stored value kept its old state.
 */
package com.velriro.pumeido.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.AccountSecurityActivity;
import com.velriro.pumeido.ui.activity.user.ChangeMobileNumberActivity;
import com.velriro.pumeido.ui.activity.user.ChangeNewMobileNumberActivity;
import com.velriro.pumeido.ui.activity.user.ChangePasswordActivity;
import com.velriro.pumeido.ui.activity.user.ChangePaymentPasswordActivity;
import com.velriro.pumeido.ui.activity.user.ForgetPaymentPasswordActivity;
import com.velriro.pumeido.ui.activity.user.PersonActivity;
import com.velriro.pumeido.ui.activity.user.SetUpActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Account security (login password, mobile number, payment password), settings and logging out.
 */
public class AccountSecurityTest extends AccountTestBase {

    @Test
    public void changeThePassword() throws Exception {
        // loggedIn signs the member up with password abc123, so abc123 is the correct old password
        // below.
        loggedIn("13900000001");
        click(open(SetUpActivity.class), R.id.rl_change_password);
        started(ChangePasswordActivity.class);
        PersonActivity person = open(PersonActivity.class);
        click(person, R.id.rl_account_security);
        AccountSecurityActivity security = follow(AccountSecurityActivity.class);
        click(security, R.id.rl_change_password);
        ChangePasswordActivity change = follow(ChangePasswordActivity.class);
        // On this screen et_phone_number takes the old password, not a phone number.
        type(change, R.id.et_phone_number, "abc123");
        type(change, R.id.et_new_password, "new456");
        type(change, R.id.et_password_confirm, "new456");
        click(change, R.id.bt_send_code);
        // Waiting for the screen to finish keeps the store read from running before the change
        // request has landed.
        await(change::isFinishing);
        assertEquals("new456", user("13900000001").get("password").getAsString());
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        loggedIn("13900000001");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        // abc124 differs from the signup password by its last character, which triggers the
        // wrong-old-password toast.
        type(change, R.id.et_phone_number, "abc124");
        type(change, R.id.et_new_password, "new456");
        type(change, R.id.et_password_confirm, "new456");
        click(change, R.id.bt_send_code);
        awaitToast("原密码错误");
        // With the old password now right and the new one still new456, the mismatched
        // confirmation new457 is the only fault left.
        type(change, R.id.et_phone_number, "abc123");
        type(change, R.id.et_password_confirm, "new457");
        click(change, R.id.bt_send_code);
        awaitToast("两次密码不一致");
        assertFalse(change.isFinishing());
        // Neither refusal reached the store, so the signup password is still there.
        assertEquals("abc123", user("13900000001").get("password").getAsString());
    }

    @Test
    public void changeTheMobileNumber() throws Exception {
        String id = loggedIn("13900000002").getUser_id();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.rl_change_mobile_number);
        ChangeMobileNumberActivity old = follow(ChangeMobileNumberActivity.class);
        // The old-number screen names the logged-in number, so reopening it later shows whether
        // the app's own user was updated.
        assertEquals("请验证当前手机号：13900000002", text(old, R.id.tv_old_mobile_number));
        click(old, R.id.tv_get_sms);
        type(old, R.id.et_phone_number, sms("13900000002"));
        click(old, R.id.bt_send_code);
        await(old::isFinishing);
        ChangeNewMobileNumberActivity number = follow(ChangeNewMobileNumberActivity.class);
        type(number, R.id.et_new_phone_number, "13900000012");
        click(number, R.id.tv_get_sms);
        type(number, R.id.et_phone_number, sms("13900000012"));
        click(number, R.id.bt_send_code);
        await(number::isFinishing);
        assertEquals("13900000012", server.store.find("users", "user_id", id).get("mobile").getAsString());
        // The screen now shows the new number, so the change reached the app's login user as well
        // as the server.
        assertEquals("请验证当前手机号：13900000012", text(open(ChangeMobileNumberActivity.class), R.id.tv_old_mobile_number));
    }

    @Test
    public void mobileChangeRefusals() throws Exception {
        loggedIn("13900000002");
        member("13900000022", "abc123");
        ChangeNewMobileNumberActivity number = open(ChangeNewMobileNumberActivity.class);
        type(number, R.id.et_new_phone_number, "13900000012");
        click(number, R.id.tv_get_sms);
        type(number, R.id.et_phone_number, sms("13900000012"));
        click(number, R.id.bt_send_code);
        // The new number is submitted before the old one is verified, so the server refuses it.
        awaitToast("请先验证原手机号");

        ChangeMobileNumberActivity old = open(ChangeMobileNumberActivity.class);
        click(old, R.id.tv_get_sms);
        String code = sms("13900000002");
        // The wrong code is built to differ from the real one: 000000, unless the real code is
        // 000000, in which case 111111.
        type(old, R.id.et_phone_number, code.equals("000000") ? "111111" : "000000");
        click(old, R.id.bt_send_code);
        awaitToast("验证码错误");
        type(old, R.id.et_phone_number, code);
        click(old, R.id.bt_send_code);
        await(old::isFinishing);
        // The new-number screen opened earlier is reused after verification; 13900000022 belongs
        // to the member made above, so it is refused as already used.
        type(number, R.id.et_new_phone_number, "13900000022");
        click(number, R.id.bt_send_code);
        awaitToast("该手机号已被使用");
        // Every attempt failed, so the stored mobile is unchanged.
        assertEquals("13900000002", user("13900000002").get("mobile").getAsString());
    }

    @Test
    public void setChangeAndResetThePaymentPassword() throws Exception {
        loggedIn("13900000003");
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        // The row reads "set payment password" before one exists and "change payment password"
        // afterwards, as checked again below.
        assertEquals("设置支付密码", text(security, R.id.pay_password));
        click(security, R.id.rl_set_payment_password);
        ChangePaymentPasswordActivity set = follow(ChangePaymentPasswordActivity.class);
        type(set, R.id.et_new_payment, "123456");
        type(set, R.id.et_payment_confirm, "123456");
        click(set, R.id.bt_send_code);
        await(set::isFinishing);
        assertEquals("123456", user("13900000003").get("paypwd").getAsString());

        security = open(AccountSecurityActivity.class);
        assertEquals("更改支付密码", text(security, R.id.pay_password));
        click(security, R.id.rl_set_payment_password);
        ChangePaymentPasswordActivity change = follow(ChangePaymentPasswordActivity.class);
        // Unlike the first setting, the change form also needs the old payment password.
        type(change, R.id.et_old_payment, "123456");
        type(change, R.id.et_new_payment, "654321");
        type(change, R.id.et_payment_confirm, "654321");
        click(change, R.id.bt_send_code);
        await(change::isFinishing);
        assertEquals("654321", user("13900000003").get("paypwd").getAsString());

        // The forgotten-password route replaces the payment password using an SMS code sent to the
        // logged-in number, with no old password.
        change = open(ChangePaymentPasswordActivity.class);
        click(change, R.id.tv_forget_password);
        ForgetPaymentPasswordActivity forget = follow(ForgetPaymentPasswordActivity.class);
        assertEquals("您正在找回账户：13900000003的支付密码", text(forget, R.id.tv_old_mobile_number));
        click(forget, R.id.tv_get_sms);
        type(forget, R.id.et_code, sms("13900000003"));
        type(forget, R.id.et_new_password, "111111");
        click(forget, R.id.bt_send_code);
        await(forget::isFinishing);
        assertEquals("111111", user("13900000003").get("paypwd").getAsString());
    }

    @Test
    public void paymentPasswordRefusals() throws Exception {
        loggedIn("13900000003");
        ChangePaymentPasswordActivity set = open(ChangePaymentPasswordActivity.class);
        // 12345a has six characters but one is a letter, so it breaks the six-digit rule and
        // has_pay_pwd stays 0.
        type(set, R.id.et_new_payment, "12345a");
        type(set, R.id.et_payment_confirm, "12345a");
        click(set, R.id.bt_send_code);
        awaitToast("支付密码为6位数字");
        assertEquals(0, user("13900000003").get("has_pay_pwd").getAsInt());

        type(set, R.id.et_new_payment, "123456");
        type(set, R.id.et_payment_confirm, "123456");
        click(set, R.id.bt_send_code);
        await(set::isFinishing);
        ChangePaymentPasswordActivity change = open(ChangePaymentPasswordActivity.class);
        // An empty old-password field is refused without a request, so toast() is read at once
        // without waiting.
        click(change, R.id.bt_send_code);
        assertEquals("输入旧支付密码", toast());
        type(change, R.id.et_old_payment, "123457");
        type(change, R.id.et_new_payment, "654321");
        type(change, R.id.et_payment_confirm, "654321");
        click(change, R.id.bt_send_code);
        awaitToast("原支付密码错误");

        ForgetPaymentPasswordActivity forget = open(ForgetPaymentPasswordActivity.class);
        // No code has been typed yet, so the enter-code toast appears at once; 000000 is then
        // typed without any SMS request, and the server rejects it.
        click(forget, R.id.bt_send_code);
        assertEquals("输入验证码", toast());
        type(forget, R.id.et_code, "000000");
        type(forget, R.id.et_new_password, "111111");
        click(forget, R.id.bt_send_code);
        awaitToast("验证码错误");
        // None of the refusals touched the payment password set earlier in this test.
        assertEquals("123456", user("13900000003").get("paypwd").getAsString());
    }

    @Test
    public void settingsShowAndClearTheCache() throws Exception {
        // A 2048-byte file under the cache directory gives the screen a known size to show: 2048 /
        // 1024 = 2.00KB.
        File cached = new File(app().getCacheDir(), "pictures/cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetUpActivity settings = open(SetUpActivity.class);
        assertEquals("2.00KB", text(settings, R.id.tv_clear_cache));
        click(settings, R.id.rl_clear_cache);
        // Clearing deletes the file and the label drops to 0.0B; a second clear with nothing left
        // only shows the no-cache toast.
        assertEquals("0.0B", text(settings, R.id.tv_clear_cache));
        assertFalse(cached.exists());
        click(settings, R.id.rl_clear_cache);
        assertEquals("当前无缓存", toast());
    }

    @Test
    public void logOut() throws Exception {
        loggedIn("13900000004");
        PersonActivity person = open(PersonActivity.class);
        click(person, R.id.sign_out);
        awaitToast("退出成功");
        // Logging out empties the token on the server and clears the app's login state.
        assertEquals("", user("13900000004").get("token").getAsString());
        assertFalse(UserInfoConfig.getInstance().isLogin());
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with selectIndex 0, the home tab; the default of -1 would reveal
        // a missing extra.
        assertEquals(0, main.getIntExtra("selectIndex", -1));
    }
}
