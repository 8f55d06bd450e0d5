package com.velriro.pumeido.model;

/**
 * Whether a newer app version exists, from api.System/checkUpdate: state 1 offers the download at
 * app_url, is_force 1 makes it compulsory.
 */
public class CheckUpdate {

    private int state;
    private int is_force;
    private String app_url;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }
}
