/*
 * Holds the signed-in user as a lazily loaded LoginUserBean backed by the user preference store,
 * with one shared instance from getInstance. setLoginUser writes the bean's fields to storage and
 * caches it; getLoginUser and isLogin rebuild the cache from storage when it is empty;
 * loginOutAccount clears both storage and cache. setLoginUser and loginOutAccount then send the
 * BAFLOGINCHANGE local broadcast, so listeners should reread state through this class once they
 * receive it.
 */
package com.velriro.baflibrary.base;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.model.MAFConstans;
import com.velriro.baflibrary.sharepreference.MAFShaPreferIConfig;

public class UserInfoConfig {
    /**
     * Stored as an int; initLoginUser treats 0 or below as signed out, and isLogin counts only the
     * value 1 as signed in.
     */
    public static final String USERISLOGIN = "isLogin";

    /**********用户相关************/
    public static final String TOKEN = "token";
    public static final String REALNAME = "real_name";
    public static final String NICKNAME = "nickname";
    public static final String MOBILE = "mobile";
    public static final String KEYWORD = "keyword";
    public static final String BIRTHDAY = "birthday";
    public static final String SEX = "sex";
    public static final String HEAD_PIC = "head_pic";
    public static final String TYPE = "type";
    public static final String LEVEL = "level";
    public static final String FIRST_LEADER = "first_leader";//上级ID
    public static final String SECOND_LEADER = "second_leader";
    public static final String THIRD_LEADER = "third_leader";
    public static final String OPENID = "openid";
    public static final String UNDERLING_NUMBER = "underling_number";
    public static final String IS_LOCK = "is_lock";
    public static final String DISTRIBUT_LEVEL = "distribut_level";
    public static final String IS_DISTRIBUT = "is_distribut";
    public static final String LEVELNAME = "level_name";
    public static final String FROZEN_MONEY = "frozen_money";
    public static final String DISTRIBUT_MONEY = "distribut_money";
    public static final String PAY_POINTS = "pay_points";

    public static final String CODE = "code";

    public static final String USER_MONEY = "user_money";//余额

    public static final String PASSWORD = "password";//登录密码
    public static final String USERNAME = "user_name";//用户名
    public static final String USERID = "user_id";//用户ID
    public static final String OAUTH = "oauth";//第三方登录
    public static final String LAST_IP = "last_ip";//登录IP
    public static final String LAST_LOGIN = "last_login";
    public static final String DISCOUNT = "discount";
    public static final String ADDRESS_ID = "address_id";
    public static final String IDCART = "id_cart";
    public static final String ISNOTSHOWJK = "is_not_show_jk";
    public static final String PAYPWD = "paypwd";
    public static final String HASPAYPWD = "has_pay_pwd";//是否有支付密码 内容为0或1
    public static final String EMAIL = "email";
    public static final String MESSAGE_MASK = "message_mask";
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String IS_VIP = "is_vip";
    public static final String INVITEUID = "invite_uid";

    public static final String IS_APP = "is_app";
    public static final String EMAIL_VALIDATED = "email_validated";
    public static final String MOBILE_VALIDATED = "mobile_validated";
    public static final String QQ = "qq";
    public static final String PUSH_ID = "push_id";
    public static final String UNIONID = "unionid";
    public static final String OTHER_DATA = "other_data";
    public static final String REG_TIME = "reg_time";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";

    /**
     * Cache of the stored user; null means it must be rebuilt from storage on the next read, which
     * loginOutAccount relies on.
     */
    private LoginUserBean loginUser;

    public static UserInfoConfig requestUserInfo;

    /**
     * Creates the shared instance on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static UserInfoConfig getInstance() {
        if (requestUserInfo == null) {
            synchronized (UserInfoConfig.class) {
                if (requestUserInfo == null) {
                    requestUserInfo = new UserInfoConfig();
                }
            }
        }
        return requestUserInfo;
    }


    /**
     * Never returns null: an empty cache is filled by initLoginUser, which always creates a bean
     * even when no user is stored.
     */
    public LoginUserBean getLoginUser() {
        if (loginUser == null) {
            initLoginUser();
        }
        return loginUser;
    }

    /**
     * Example: a stored flag of 1 gives true; a flag of 2 passes the check in initLoginUser and is
     * loaded, but fails the equality here, so it returns false.
     */
    public boolean isLogin() {
        if (loginUser == null) {
            initLoginUser();
        }
        return getLoginUser().getIslogin() == 1;
    }

    /**
     * Clears the whole user store, including the flag set just before, and drops the cache so the
     * next read rebuilds the bean from an empty store. The broadcast goes last so receivers that
     * react to it already find storage cleared.
     */
    public void loginOutAccount() {
        MAFShaPreferIConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        userAppSharePrefence.setInt(USERISLOGIN, 0);
        loginUser = null;
        userAppSharePrefence.clear();
        Intent intent = new Intent(MAFConstans.BAFLOGINCHANGE);
        LocalBroadcastManager.getInstance(MAFApplication.getApplication()).sendBroadcast(intent);

    }

    /**
     * Loads the stored user into the cache in place, reusing an existing bean. If the stored flag
     * is 0 or below it returns with the bean unfilled, so its fields keep their initial values.
     * Missing string keys read as empty strings and missing int keys as 0.
     */
    private void initLoginUser() {
        if (loginUser == null) {
            loginUser = new LoginUserBean();
        }
        MAFShaPreferIConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        if (userAppSharePrefence.getInt(USERISLOGIN, 0) <= 0) {
            return;
        }
        loginUser.setUser_id(userAppSharePrefence.getString(USERID, ""));
        loginUser.setSex(userAppSharePrefence.getString(SEX, ""));
        loginUser.setBirthday(userAppSharePrefence.getString(BIRTHDAY, ""));
        loginUser.setMobile(userAppSharePrefence.getString(MOBILE, ""));
        loginUser.setHead_pic(userAppSharePrefence.getString(HEAD_PIC, ""));
        loginUser.setLevel(userAppSharePrefence.getString(LEVEL, ""));
        loginUser.setIs_lock(userAppSharePrefence.getString(IS_LOCK, ""));
        loginUser.setNickname(userAppSharePrefence.getString(NICKNAME, ""));
        loginUser.setIs_distribut(userAppSharePrefence.getString(IS_DISTRIBUT, ""));
        loginUser.setUser_name(userAppSharePrefence.getString(USERNAME, ""));
        loginUser.setReal_name(userAppSharePrefence.getString(REALNAME, ""));
        loginUser.setId_cart(userAppSharePrefence.getString(IDCART, ""));
        loginUser.setToken(userAppSharePrefence.getString(TOKEN, ""));
        loginUser.setType(userAppSharePrefence.getString(TYPE, ""));
        loginUser.setInvite_uid(userAppSharePrefence.getString(INVITEUID, ""));
        loginUser.setLevel_name(userAppSharePrefence.getString(LEVELNAME, ""));
        loginUser.setIs_not_show_jk(userAppSharePrefence.getString(ISNOTSHOWJK, ""));
        loginUser.setHas_pay_pwd(userAppSharePrefence.getInt(HASPAYPWD, 0));
        loginUser.setIs_app(userAppSharePrefence.getInt(IS_APP, 0));
        loginUser.setCode(userAppSharePrefence.getString(CODE, ""));
        loginUser.setOpenid(userAppSharePrefence.getString(OPENID, ""));
        // The flag is copied into the bean because isLogin decides from the bean's value, not from
        // storage.
        loginUser.setIslogin(userAppSharePrefence.getInt(USERISLOGIN, 0));
        loginUser.setKeyword(userAppSharePrefence.getString(KEYWORD, ""));
        loginUser.setOther_data(userAppSharePrefence.getString(OTHER_DATA, ""));

    }


    /**
     * Writes the same 24 keys initLoginUser reads back, so a stored user reloads after the cache
     * is dropped. The bean's islogin value decides whether that reload fills the bean; it must be
     * 1 for isLogin to return true. A null argument throws at the first getter, before anything is
     * written.
     */
    public void setLoginUser(LoginUserBean loginUser) {
        MAFShaPreferIConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        userAppSharePrefence.setString(USERID, loginUser.getUser_id());
        userAppSharePrefence.setString(TOKEN, loginUser.getToken());
        userAppSharePrefence.setString(MOBILE, loginUser.getMobile());
        userAppSharePrefence.setString(SEX, loginUser.getSex());
        userAppSharePrefence.setString(BIRTHDAY, loginUser.getBirthday());
        userAppSharePrefence.setString(HEAD_PIC, loginUser.getHead_pic());
        userAppSharePrefence.setString(LEVEL, loginUser.getLevel());
        userAppSharePrefence.setString(NICKNAME, loginUser.getNickname());
        userAppSharePrefence.setString(IS_LOCK, loginUser.getIs_lock());
        userAppSharePrefence.setString(IS_DISTRIBUT, loginUser.getIs_distribut());
        userAppSharePrefence.setInt(USERISLOGIN, loginUser.getIslogin());
        userAppSharePrefence.setString(USERNAME, loginUser.getUser_name());
        userAppSharePrefence.setString(REALNAME, loginUser.getReal_name());
        userAppSharePrefence.setString(IDCART, loginUser.getId_cart());
        userAppSharePrefence.setString(TYPE, loginUser.getType());
        userAppSharePrefence.setString(INVITEUID, loginUser.getInvite_uid());
        userAppSharePrefence.setString(LEVELNAME, loginUser.getLevel_name());
        userAppSharePrefence.setString(ISNOTSHOWJK, loginUser.getIs_not_show_jk());
        userAppSharePrefence.setInt(HASPAYPWD, loginUser.getHas_pay_pwd());
        userAppSharePrefence.setInt(IS_APP, loginUser.getIs_app());
        userAppSharePrefence.setString(CODE, loginUser.getCode());
        userAppSharePrefence.setString(OPENID, loginUser.getOpenid());
        userAppSharePrefence.setString(KEYWORD, loginUser.getKeyword());
        userAppSharePrefence.setString(OTHER_DATA, loginUser.getOther_data());
        // The cache keeps the caller's object itself, so later changes to it show in getLoginUser
        // but are not saved until setLoginUser runs again.
        this.loginUser = loginUser;
        // Sent after storage and cache are both updated so receivers read the new user.
        Intent intent = new Intent(MAFConstans.BAFLOGINCHANGE);
        LocalBroadcastManager.getInstance(MAFApplication.getApplication()).sendBroadcast(intent);
    }
}
