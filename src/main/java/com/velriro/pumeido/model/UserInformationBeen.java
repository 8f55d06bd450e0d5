/*
 * Holds a user profile: a list of sex strings, the User record and two int counts. User carries
 * identity and account text, a token, two int flags, push tags and three nested parts. Wealth
 * holds money and point amounts as text, Invite holds a QR image, a user id and a base url, and
 * ActionAfterUpdate holds one int flag. Everything is plain getter/setter state with no checks or
 * derived values, so a missing part stays null and a missing int reads 0. A chain like
 * getUser().getWealth().getUser_money() therefore needs a null check at every level.
 */
package com.velriro.pumeido.model;

import java.util.List;

public class UserInformationBeen {

    /**
     * This list and User.sex share a name at different levels: the outer one is a List<String>,
     * the inner one a single String, and nothing here links them.
     */
    private List<String> sex;
    private User user;
    /**
     * Counts read 0 when never set, so an explicit 0 and a missing value look the same.
     */
    private int user_message_count;
    private int user_article_count;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUser_message_count() {
        return user_message_count;
    }

    public void setUser_message_count(int user_message_count) {
        this.user_message_count = user_message_count;
    }

    public int getUser_article_count() {
        return user_article_count;
    }

    public void setUser_article_count(int user_article_count) {
        this.user_article_count = user_article_count;
    }

    public List<String> getSex() {
        return sex;
    }

    public void setSex(List<String> sex) {
        this.sex = sex;
    }

    /**
     * Most fields are Strings, numeric-looking ones like user_id and level included. Only is_app
     * and has_pay_pwd are ints; the rest are lists or nested objects.
     */
    public static class User {

        /**
         * Text; Invite has a user_id of its own, and nothing here keeps the two equal.
         */
        private String user_id;
        private String sex;
        private String nickname;
        private String user_name;
        private String real_name;
        /**
         * Strings, as the cached login user keeps them; a JSON number is read as its text and a
         * missing or null value stays null.
         */
        private String id_cart;
        /**
         * birthday and mobile are plain text; no date or number format is checked here.
         */
        private String birthday;
        private String mobile;
        private String head_pic;
        private String type;
        private String invite_uid;
        /**
         * String flags compared as text: "1".equals(getIs_lock()) gives false rather than an
         * exception when the value is null, whereas getIs_lock().equals("1") would throw a
         * NullPointerException.
         */
        private String is_not_show_jk;
        private String openid;
        /**
         * level and level_name are stored apart, so nothing keeps them in step.
         */
        private String level;
        private String level_name;
        private String is_lock;
        /**
         * Push tags of the user; BasePersenter sets them when action_after_update asks for it.
         */
        private List<String> jpush_tags;
        /**
         * Null when never set, so check getAction_after_update() for null before reading
         * getUpdate_jpush_tags().
         */
        private ActionAfterUpdate action_after_update;

        /**
         * Returns the stored token as is; nothing here checks its format or expiry.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        private Wealth wealth;
        private Invite invite;
        /**
         * Ints that read 0 until set, unlike the String flags above, which read null.
         */
        private int is_app;
        private String token;

        public int getIs_app() {
            return is_app;
        }

        public void setIs_app(int is_app) {
            this.is_app = is_app;
        }

        /**
         * Takes any int; nothing restricts it to 0 or 1.
         */
        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        private int has_pay_pwd;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getIs_not_show_jk() {
            return is_not_show_jk;
        }

        public void setIs_not_show_jk(String is_not_show_jk) {
            this.is_not_show_jk = is_not_show_jk;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(String is_lock) {
            this.is_lock = is_lock;
        }

        /**
         * Returns the stored list itself, so changes made through it show in the bean; null until
         * set.
         */
        public List<String> getJpush_tags() {
            return jpush_tags;
        }

        public void setJpush_tags(List<String> jpush_tags) {
            this.jpush_tags = jpush_tags;
        }

        public ActionAfterUpdate getAction_after_update() {
            return action_after_update;
        }

        public void setAction_after_update(ActionAfterUpdate action_after_update) {
            this.action_after_update = action_after_update;
        }

        public Wealth getWealth() {
            return wealth;
        }

        public void setWealth(Wealth wealth) {
            this.wealth = wealth;
        }

        public Invite getInvite() {
            return invite;
        }

        public void setInvite(Invite invite) {
            this.invite = invite;
        }

        /**
         * All nine fields are Strings, so arithmetic on them needs parsing first; each stays null
         * until set.
         */
        public static class Wealth {
            public String getUser_money() {
                return user_money;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }

            public String getFrozen_money() {
                return frozen_money;
            }

            public void setFrozen_money(String frozen_money) {
                this.frozen_money = frozen_money;
            }

            public String getUser_electronic() {
                return user_electronic;
            }

            public void setUser_electronic(String user_electronic) {
                this.user_electronic = user_electronic;
            }

            public String getFrozen_electronic() {
                return frozen_electronic;
            }

            public void setFrozen_electronic(String frozen_electronic) {
                this.frozen_electronic = frozen_electronic;
            }

            public String getPay_points() {
                return pay_points;
            }

            public void setPay_points(String pay_points) {
                this.pay_points = pay_points;
            }

            public String getDistribut_number() {
                return distribut_number;
            }

            public void setDistribut_number(String distribut_number) {
                this.distribut_number = distribut_number;
            }

            public String getDistribut_level() {
                return distribut_level;
            }

            public void setDistribut_level(String distribut_level) {
                this.distribut_level = distribut_level;
            }

            public String getDistribut_money() {
                return distribut_money;
            }

            public void setDistribut_money(String distribut_money) {
                this.distribut_money = distribut_money;
            }

            public String getWill_distribut_money() {
                return will_distribut_money;
            }

            public void setWill_distribut_money(String will_distribut_money) {
                this.will_distribut_money = will_distribut_money;
            }

            /**
             * user_money : 0.00
             * frozen_money : 0.00
             * user_electronic : 0.00
             * frozen_electronic : 0.00
             * pay_points : 0
             * distribut_level : 普通会员
             * distribut_money : 0
             * will_distribut_money : 0
             */

            private String user_money;
            private String frozen_money;
            private String user_electronic;
            private String frozen_electronic;
            /**
             * Text here, while IntegralDetails keeps user_pay_points as an int, so convert before
             * mixing the two.
             */
            private String pay_points;
            /**
             * Not in the sample above, so it stays null unless supplied.
             */
            private String distribut_number;
            /**
             * Non-numeric text in the sample, unlike the amounts beside it.
             */
            private String distribut_level;
            /**
             * Whole (0) in the sample while the money fields above show 0.00, so compare parsed
             * values, not strings.
             */
            private String distribut_money;
            private String will_distribut_money;

        }

        /**
         * What the app must do after reading the profile: update_jpush_tags is 1 when the push
         * tags are to be set again.
         */
        public static class ActionAfterUpdate {

            /**
             * Reads 0 when never set, the same as an explicit 0.
             */
            private int update_jpush_tags;

            public int getUpdate_jpush_tags() {
                return update_jpush_tags;
            }

            public void setUpdate_jpush_tags(int update_jpush_tags) {
                this.update_jpush_tags = update_jpush_tags;
            }
        }

        /**
         * Three Strings declared after their accessors; each is null until set.
         */
        public static class Invite {
            public String getQr_img() {
                return qr_img;
            }

            public void setQr_img(String qr_img) {
                this.qr_img = qr_img;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBasic_url() {
                return basic_url;
            }

            public void setBasic_url(String basic_url) {
                this.basic_url = basic_url;
            }

            private String user_id;
            private String qr_img;
            private String basic_url;
        }
    }
}
