/*
 * Holds the after-sale form data as plain fields with getters and setters and no checks. The
 * refund amount is a string and the goods are a nested OrderGoodsBean; both are null until set.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * What an after-sale form needs, from api.Order/return_goods_new: the goods, the reasons to choose
 * from, where to send returned goods, and the amount refunded.
 */
public class ApplyBackSale {

    /**
     * Null until set; an empty list leaves no reason to pick.
     */
    private List<String> return_reason;
    private String return_contact;
    private String return_mobile;
    private String return_address;
    /**
     * Kept as a string, so the amount is shown as given; compute with it only after parsing, e.g.
     * with new BigDecimal.
     */
    private String return_price;
    /**
     * Null until set; check it before reading goods_name or original_img.
     */
    private OrderGoodsBean order_goods;

    public List<String> getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(List<String> return_reason) {
        this.return_reason = return_reason;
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

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * The goods of the order line the request is about.
     */
    public static class OrderGoodsBean {

        /**
         * Separate from AfterSaleDetails.OrderGoodsBean even though the fields match, so values
         * must be copied field by field to move between the two.
         */
        private String goods_name;
        private String spec_key_name;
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
