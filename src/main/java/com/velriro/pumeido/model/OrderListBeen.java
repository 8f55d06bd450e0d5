/*
 * Holds one order card in three parts: a label string, an OrderInfo summary and the list of
 * OrderGoods items. OrderGoods is a trimmed item shape with the same name, spec, image, price,
 * points and count fields as the detail item in OrderDetails but no gifts, line id or return flag,
 * so a card shows items without their gifts. The class only stores and returns values; status
 * checks and amounts are left to callers, which must handle null for any key the answer omits.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * One card of the order list (Home/api.Order/order_list_new answers an array of these): the status
 * label, the order summary and its goods.
 */
public class OrderListBeen {

    /**
     * Display text for the card's state, separate from the status code in the summary; nothing
     * links the two.
     */
    private String type_value;
    private OrderInfo order_info;
    /**
     * Null, not empty, when the card has no items.
     */
    private List<OrderGoods> order_goods;

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public OrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfo order_info) {
        this.order_info = order_info;
    }

    public List<OrderGoods> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoods> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * Order summary; order_status_code is WAITPAY, WAITSEND, WAITRECEIVE, FINISH or CANCEL and a
     * delivery_type containing "2" means split shipment.
     */
    public static class OrderInfo {

        private String order_id;
        private String order_sn;
        /**
         * Matching is by exact, case-sensitive text, so "waitpay" or null matches none of the five
         * codes, and a switch on a null String throws NullPointerException.
         */
        private String order_status_code;
        private String order_amount;
        /**
         * Amount, shipping and points stay strings, and the summary holds no item count, which has
         * to come from order_goods.
         */
        private String shipping_price;
        private String give_integral;
        /**
         * The split check is a contains test on text, so "2" and "12" both count as split while
         * "1" does not.
         */
        private String delivery_type;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_status_code() {
            return order_status_code;
        }

        public void setOrder_status_code(String order_status_code) {
            this.order_status_code = order_status_code;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public void setGive_integral(String give_integral) {
            this.give_integral = give_integral;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }
    }

    /**
     * One item of the order.
     */
    public static class OrderGoods {

        private String goods_name;
        private String spec_key_name;
        private String original_img;
        /**
         * Price and points per item, as text; a card total needs both parsed and multiplied by
         * goods_num, e.g. "5.00" with count 2 gives 10.00.
         */
        private String exchange_price;
        private String exchange_integral;
        /**
         * The only int field here; an absent key leaves 0.
         */
        private int goods_num;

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

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }

        public String getExchange_integral() {
            return exchange_integral;
        }

        public void setExchange_integral(String exchange_integral) {
            this.exchange_integral = exchange_integral;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }
    }
}
