package com.velriro.pumeido.model;

/**
 * Price of the ticked cart rows, from api.Cart/calcCartPrice: total to pay plus points used, the
 * discount, and can_integral below 1 when the user lacks the points.
 */
public class Calculation {

    private String total_fee;
    private int use_integral;
    private String discount_price;
    private int can_integral;

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getCan_integral() {
        return can_integral;
    }

    public void setCan_integral(int can_integral) {
        this.can_integral = can_integral;
    }
}
