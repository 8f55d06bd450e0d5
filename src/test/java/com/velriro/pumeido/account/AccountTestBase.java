package com.velriro.pumeido.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.AppTestBase;

/**
 * The account screens' tests: members on the server, the SMS codes it made, the logged-in user.
 */
abstract class AccountTestBase extends AppTestBase {

    /** An account on the server that chose to be a new member (type "1"), not logged in. */
    protected JsonObject member(String phone, String password) {
        JsonObject user = server.signUp(phone, password);
        user(phone).addProperty("type", "1");
        user.addProperty("type", "1");
        return user;
    }

    /** A member logged in on the app. */
    protected LoginUserBean loggedIn(String phone) {
        return loginAs(new Gson().fromJson(member(phone, "abc123"), LoginUserBean.class));
    }

    /** The server's record of the account with the phone, or null. */
    protected JsonObject user(String phone) {
        return server.store.find("users", "mobile", phone);
    }

    /** The SMS code the server made for the phone, once the request for it has answered. */
    protected String sms(String phone) throws Exception {
        await(() -> server.store.lastSms(phone) != null);
        // The app shows the send's answer a moment later; a later toast must not be taken over by it.
        settle();
        return server.store.lastSms(phone);
    }

    protected LoginUserBean appUser() {
        return UserInfoConfig.getInstance().getLoginUser();
    }

    /** Waits for the toast with the text. */
    protected void awaitToast(String text) throws Exception {
        await(() -> text.equals(toast()));
    }

    /** Waits until the app asks to start an activity. */
    protected void awaitStart() throws Exception {
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    protected void assertNothingStarted() {
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    protected static void assertPoints(int points, JsonObject user) {
        assertEquals(points, user.get("pay_points").getAsInt());
    }
}
