/*
 * Holds the answer of a payment-state check: an int status, the paid amount, the consignee and
 * address, an optional coupon and the push tags to apply. The nested CouponBean and
 * ActionAfterPayBean are null when their objects are absent, so callers check them before reading
 * their fields.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Payment state of an order (Home/api.Order/orderPayStatus): pay_status 0 unpaid, 1 paid, other
 * refunded; the consignee shown after payment, a coupon granted with the order and the push tags to set.
 */
public class OrderPayStatus {

    /**
     * An int, so a missing key leaves 0 and reads as unpaid; a value such as 2 falls in the third
     * case.
     */
    private int pay_status;
    /**
     * The amount as text, parsed by the caller; null if absent.
     */
    private String order_amount;
    /**
     * Same field names as OrderDetails.DeliveryBean, but held as plain fields of this class rather
     * than a nested object, so code written for that type cannot take this one.
     */
    private String consignee;
    private String mobile;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * Null when the answer has no coupon object; even when it is present, have_coupon must be
     * checked, since 0 there means no coupon whatever the name fields hold.
     */
    private CouponBean coupon;
    private ActionAfterPayBean action_after_pay;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public ActionAfterPayBean getAction_after_pay() {
        return action_after_pay;
    }

    public void setAction_after_pay(ActionAfterPayBean action_after_pay) {
        this.action_after_pay = action_after_pay;
    }

    /**
     * Coupon granted by the order; have_coupon is 1 when there is one.
     */
    public static class CouponBean {

        /**
         * An absent key leaves 0, the same as no coupon.
         */
        private int have_coupon;
        private String coupon_name;
        private String user_type_name;

        public int getHave_coupon() {
            return have_coupon;
        }

        public void setHave_coupon(int have_coupon) {
            this.have_coupon = have_coupon;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getUser_type_name() {
            return user_type_name;
        }

        public void setUser_type_name(String user_type_name) {
            this.user_type_name = user_type_name;
        }
    }

    /**
     * Push tags the app sets after payment; an empty list means none.
     */
    public static class ActionAfterPayBean {

        /**
         * Null and empty differ here: an absent key leaves null, which a loop must guard against,
         * while an empty list simply yields no tags.
         */
        private List<String> update_jpush_tags;

        public List<String> getUpdate_jpush_tags() {
            return update_jpush_tags;
        }

        public void setUpdate_jpush_tags(List<String> update_jpush_tags) {
            this.update_jpush_tags = update_jpush_tags;
        }
    }
}
