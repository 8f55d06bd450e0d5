package com.velriro.baflibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login kept by UserInfoConfig survives a new read of the store, and logging out clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoConfigTest {

    @Test
    public void loginIsReadBackFromTheStoreAndLogoutClearsIt() {
        LoginUserBean user = new LoginUserBean();
        user.setUser_id("42");
        user.setToken("token-42");
        user.setMobile("13800000000");
        user.setHas_pay_pwd(1);
        user.setIslogin(1);
        UserInfoConfig.getInstance().setLoginUser(user);

        UserInfoConfig.requestUserInfo = null;
        LoginUserBean read = UserInfoConfig.getInstance().getLoginUser();
        assertTrue(UserInfoConfig.getInstance().isLogin());
        assertEquals("42", read.getUser_id());
        assertEquals("token-42", read.getToken());
        assertEquals("13800000000", read.getMobile());
        assertEquals(1, read.getHas_pay_pwd());

        UserInfoConfig.getInstance().loginOutAccount();
        UserInfoConfig.requestUserInfo = null;
        assertFalse(UserInfoConfig.getInstance().isLogin());
        assertEquals(null, UserInfoConfig.getInstance().getLoginUser().getToken());
        assertEquals(0, MAFApplication.getApplication().getUserAppSharePrefence().getInt("isLogin", 0));
    }
}
