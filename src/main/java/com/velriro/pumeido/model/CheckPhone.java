package com.velriro.pumeido.model;

/**
 * Whether a phone number may register, from Home/Api/checkPhone: a state above 0 allows it, otherwise
 * msg tells why not.
 */
public class CheckPhone {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
