/*
 * Pairs a level string with an int member count through plain accessors; the count reads 0 until
 * set.
 */
package com.velriro.pumeido.model;

public class Member {
    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    private int member_count;

}
