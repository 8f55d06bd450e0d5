/*
 * Holds one field, nickname, returned unchanged; it stays null until set.
 */
package com.velriro.pumeido.model;

/**
 * The user's referrer, from api.User/getInviteUser.
 */
public class InviteUser {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
