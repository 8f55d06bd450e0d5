package com.velriro.pumeido.model;

/**
 * One cart row's part in the price request, built by the cart screens (not parsed): its cart id,
 * quantity, goods id, and whether its box is ticked.
 */
public class CalcCartPrice {

    private String cart_ids;
    private String cart_num;
    private String good_id;
    private boolean ischick;

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public boolean isIschick() {
        return ischick;
    }

    public void setIschick(boolean ischick) {
        this.ischick = ischick;
    }
}
