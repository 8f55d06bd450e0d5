/*
 * A plain data holder with no logic: each getter returns its field exactly as stored, and each
 * setter overwrites it. A key missing from the answer leaves its String field null and its int
 * field 0. Flags such as is_lock, is_distribut and is_not_show_jk are kept as text, so callers
 * compare strings rather than numbers. The only mutable reference is jpush_tags, which is kept and
 * returned as the same list object.
 */
package com.velriro.baflibrary.model;

import java.util.List;

/**
 * The logged-in user, as the login answer gives it (field names are its JSON keys) and as
 * UserInfoConfig keeps it.
 */
public class LoginUserBean {

    private String user_id;
    private String sex;
    private String birthday;
    private String mobile;
    private String head_pic;
    private String level;
    /**
     * This is stored as text, so "0" and "1" have to be compared as strings, and null means the
     * key was absent.
     */
    private String is_lock;
    private String nickname;
    private String is_distribut;
    private String user_name;
    private String real_name;
    private String id_cart;
    /**
     * This holds the token string only; nothing in this class attaches it to requests or checks
     * whether it has expired.
     */
    private String token;
    private String type;
    private String invite_uid;
    private String level_name;
    private String is_not_show_jk;
    private String code;
    private String openid;
    private String keyword;
    private String other_data;
    /**
     * These three int flags default to 0, so an absent key cannot be told apart from an explicit
     * 0.
     */
    private int has_pay_pwd;
    private int is_app;
    private int islogin;
    /**
     * This stays null until it is set; it is not replaced by an empty list.
     */
    private List<String> jpush_tags;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIs_distribut() {
        return is_distribut;
    }

    public void setIs_distribut(String is_distribut) {
        this.is_distribut = is_distribut;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_cart() {
        return id_cart;
    }

    public void setId_cart(String id_cart) {
        this.id_cart = id_cart;
    }

    /**
     * This returns null until a login answer or setToken fills it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInvite_uid() {
        return invite_uid;
    }

    public void setInvite_uid(String invite_uid) {
        this.invite_uid = invite_uid;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getIs_not_show_jk() {
        return is_not_show_jk;
    }

    public void setIs_not_show_jk(String is_not_show_jk) {
        this.is_not_show_jk = is_not_show_jk;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOther_data() {
        return other_data;
    }

    public void setOther_data(String other_data) {
        this.other_data = other_data;
    }

    public int getHas_pay_pwd() {
        return has_pay_pwd;
    }

    public void setHas_pay_pwd(int has_pay_pwd) {
        this.has_pay_pwd = has_pay_pwd;
    }

    public int getIs_app() {
        return is_app;
    }

    public void setIs_app(int is_app) {
        this.is_app = is_app;
    }

    /**
     * This returns 0 when the value was never set, the same as an explicit 0.
     */
    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    /**
     * This returns the stored list itself, so any change a caller makes to it also shows up in
     * this bean.
     */
    public List<String> getJpush_tags() {
        return jpush_tags;
    }

    /**
     * This keeps the caller's list without copying it, so later changes to that list reach this
     * bean.
     */
    public void setJpush_tags(List<String> jpush_tags) {
        this.jpush_tags = jpush_tags;
    }
}
