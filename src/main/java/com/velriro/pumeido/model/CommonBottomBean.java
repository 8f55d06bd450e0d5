package com.velriro.pumeido.model;

/**
 * One row of the common bottom sheet, built by code: the text shown, and the position reported when it
 * is tapped (never -1, which means cancel).
 */
public class CommonBottomBean {

    private String name;
    private int postion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
