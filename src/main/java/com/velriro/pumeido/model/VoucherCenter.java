/*
 * One coupon held as a data holder that mixes string and int fields. The int fields default to 0
 * when the answer leaves them out, so an unset is_received reads as not taken.
 */
package com.velriro.pumeido.model;

/**
 * One coupon of the coupon centre (Home/api.Coupon/couponList answers an array of these).
 * is_received is 1 once taken; percent ("0".."1") is the share already handed out; use_type picks the
 * layout.
 */
public class VoucherCenter {

    private String coupon_id;
    private String title;
    private String desc;
    private String target;
    private String original_img;
    /**
     * use_type is only stored here; which layout each value selects is decided by the code that
     * reads it, and unknown values get no special handling.
     */
    private int use_type;
    private int is_received;
    /**
     * create_num is an int, so a count above Integer.MAX_VALUE cannot be held.
     */
    private int create_num;
    /**
     * percent runs from "0" to "1", not from 0 to 100, so showing it as a percentage means
     * multiplying the parsed value by 100; for example "0.35" becomes 35%.
     */
    private String percent;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getIs_received() {
        return is_received;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public int getCreate_num() {
        return create_num;
    }

    public void setCreate_num(int create_num) {
        this.create_num = create_num;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
