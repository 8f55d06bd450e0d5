/*
 * Holds one after-sale request as plain data: the request's own fields, the contact and address
 * for returns, the voucher strings, and the goods in OrderGoodsBean. The getters and setters only
 * store and return values, with no checks, so the meanings of the type and status numbers are not
 * enforced here. An unknown number is kept as given and must be handled by whatever code turns it
 * into text.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * One after-sale request, from api.Order/return_goods_info_new. type: 0 refund only, 1 return and
 * refund, 2 exchange; status: -2 cancelled, -1 refused, 0 under review, 1 passed, 2 sent back, 3
 * received, 4 exchanged, 5 refunded, 6 waiting for the goods, 7 pending. The times are Unix seconds.
 */
public class AfterSaleDetails {

    /**
     * A numeric id, unlike the string ids of the other models here; it is 0 when unset.
     */
    private int return_id;
    /**
     * An int, so it is 0 when unset, the same value as refund only; a missing key cannot be told
     * apart from that type.
     */
    private int type;
    /**
     * Also 0 when unset, which is the under-review code, so a missing status looks like a request
     * under review.
     */
    private int status;
    private String return_title;
    private String return_desc;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, e.g. 60
     * becomes 60000 ms. The value is 0 when unset.
     */
    private long verify_time;
    private long addtime;
    private long refund_time;
    /**
     * Amounts are kept as strings and shown as given; arithmetic needs parsing first, e.g. new
     * BigDecimal("12.50").
     */
    private String return_price;
    private String pay_name;
    private String return_electronic;
    private String return_integral;
    /**
     * A single reason string for this request, whereas ApplyBackSale holds a list of reasons to
     * choose from.
     */
    private String return_reason;
    private int goods_num;
    private String order_sn;
    private String return_contact;
    private String return_mobile;
    private String return_address;
    /**
     * Null until set; nothing here checks its size or contents.
     */
    private List<String> voucher;
    /**
     * Null until set; check it before reading goods_name or original_img.
     */
    private OrderGoodsBean order_goods;

    public int getReturn_id() {
        return return_id;
    }

    public void setReturn_id(int return_id) {
        this.return_id = return_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReturn_title() {
        return return_title;
    }

    public void setReturn_title(String return_title) {
        this.return_title = return_title;
    }

    public String getReturn_desc() {
        return return_desc;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }

    public long getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(long verify_time) {
        this.verify_time = verify_time;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(long refund_time) {
        this.refund_time = refund_time;
    }

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getReturn_electronic() {
        return return_electronic;
    }

    public void setReturn_electronic(String return_electronic) {
        this.return_electronic = return_electronic;
    }

    public String getReturn_integral() {
        return return_integral;
    }

    public void setReturn_integral(String return_integral) {
        this.return_integral = return_integral;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReturn_contact() {
        return return_contact;
    }

    public void setReturn_contact(String return_contact) {
        this.return_contact = return_contact;
    }

    public String getReturn_mobile() {
        return return_mobile;
    }

    public void setReturn_mobile(String return_mobile) {
        this.return_mobile = return_mobile;
    }

    public String getReturn_address() {
        return return_address;
    }

    public void setReturn_address(String return_address) {
        this.return_address = return_address;
    }

    public List<String> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<String> voucher) {
        this.voucher = voucher;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * The goods the request is about.
     */
    public static class OrderGoodsBean {

        /**
         * Same three fields as ApplyBackSale.OrderGoodsBean, but a separate class, so an instance
         * of one cannot be passed where the other is expected.
         */
        private String goods_name;
        private String spec_key_name;
        /**
         * Stored as given; turning it into a full address is left to the caller.
         */
        private String original_img;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }
    }
}
