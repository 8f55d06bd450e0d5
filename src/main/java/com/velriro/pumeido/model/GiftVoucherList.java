/*
 * Holds one user coupon as plain fields with getters and setters, plus a nested picture type used
 * by exchange vouchers. use_type decides which of goods_id, cate_id, coupon_id or goods_list a
 * caller should read. The class itself never checks that the matching field is filled, so that
 * check falls to the caller.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * One of the user's coupons, from api.Coupon/userCoupon (an array of these). use_type picks
 * what it applies to: 0 everything, 1 one goods, 2 one category, 4 and 5 by coupon id (5 is an
 * exchange voucher listing its goods).
 */
public class GiftVoucherList {

    /**
     * An int that stays 0 until set, and 0 is the "applies to everything" case, so a coupon whose
     * type was never set reads as usable on everything.
     */
    private int use_type;
    private String type_value;
    private String title;
    private String desc;
    /**
     * The start and end of validity are kept as unparsed text, so comparing them with a date is
     * left to the caller.
     */
    private String use_start_time;
    private String use_end_time;
    private String original_img;
    private String goods_id;
    private String cate_id;
    private String coupon_id;
    /**
     * Only read for use_type 5. It is null until set, so guard it before iterating.
     */
    private List<GoodsList> goods_list;

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * A goods picture of an exchange voucher.
     */
    public static class GoodsList {

        private String original_img;

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }
    }
}
