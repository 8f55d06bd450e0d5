/*
 * Carries the referral reply as an outer holder with the user's own level and a list of member
 * entries, each a flat set of text fields. Everything is mutable through setters and unchecked,
 * and the list stays null until set.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * The members the user referred, from api.Distribute/memberList, with the user's own level.
 */
public class Fans {

    /**
     * The user's own level as text. It is separate from each member's distribut_level and is not
     * derived from it.
     */
    private String level;
    private List<MemberListBean> member_list;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<MemberListBean> member_list) {
        this.member_list = member_list;
    }

    /**
     * One referred member. distribut_level is "1", "2" or "3"; 2 and 3 show a crown.
     */
    public static class MemberListBean {

        private String user_id;
        private String nickname;
        private String head_pic;
        /**
         * Text, not an int, so the crown check compares the strings "2" and "3". Under that rule
         * any other value, including null, shows no crown.
         */
        private String distribut_level;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getDistribut_level() {
            return distribut_level;
        }

        public void setDistribut_level(String distribut_level) {
            this.distribut_level = distribut_level;
        }
    }
}
