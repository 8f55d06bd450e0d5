package com.velriro.pumeido.model;

/**
 * Whether a login reward waits for the user, from api.User/checkLoginProfit: state 1 opens the page at
 * url in a popup.
 */
public class CheckLoginProfit {

    private int state;
    private String url;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
