package com.velriro.pumeido.model;

import java.util.List;

/**
 * Result of binding an existing account, from api.User/bindOldUser: the account now signed in.
 */
public class BindOldUser {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The bound account: its id, the token of the new session, and the push tags to register.
     */
    public static class UserBean {

        private String user_id;
        private String token;
        private List<String> jpush_tags;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<String> getJpush_tags() {
            return jpush_tags;
        }

        public void setJpush_tags(List<String> jpush_tags) {
            this.jpush_tags = jpush_tags;
        }
    }
}
