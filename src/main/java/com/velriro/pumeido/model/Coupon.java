/*
 * Describes a single coupon as flat mutable data shared by the goods page and the order form. No
 * field is checked or converted: money, use_type and the validity times are kept as text, and
 * fields a reply leaves out stay null, or 0 for the ints. Readers must parse or compare these
 * strings themselves.
 */
package com.velriro.pumeido.model;

/**
 * A coupon offered on a goods page (built from the goods' coupon array) or usable on an order
 * (coupon_list of api.Order/orderBeforeInfo). use_type "0" to "2" is money off, "4" a discount, "5" an
 * exchange; is_received is 1 once the user holds it, is_selected 1 for the chosen one.
 */
public class Coupon {

    private String coupon_id;
    private String name;
    private String title;
    private String desc;
    private String money;
    /**
     * Held as text rather than an int, so checks compare strings such as "4". Values outside "0"
     * to "2", "4" and "5" have no meaning given here.
     */
    private String use_type;
    private String use_start_time;
    private String use_end_time;
    /**
     * An int defaulting to 0, so a coupon built without this field reads as not yet received.
     */
    private int is_received;
    /**
     * Also 0 when absent. Coupons hold no link to each other, so setting 1 on one entry does not
     * clear 1 on another; whoever changes the choice must update both.
     */
    private int is_selected;
    /**
     * The cat_* and goods_* fields are independent id and name pairs. Nothing ties an id to its
     * name, so changing one means setting the other as well.
     */
    private String cat_id;
    private String cat_name;
    private String goods_id;
    private String goods_name;
    private String original_img;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(String use_start_time) {
        this.use_start_time = use_start_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public int getIs_received() {
        return is_received;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
