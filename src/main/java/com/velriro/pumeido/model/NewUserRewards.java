package com.velriro.pumeido.model;

/**
 * Reward granted when a new account is bound (Home/api.User/changeType): the points given.
 */
public class NewUserRewards {

    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
