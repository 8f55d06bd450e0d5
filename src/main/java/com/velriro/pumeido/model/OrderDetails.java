/*
 * Holds the full detail answer of one order as one object tree: top-level order fields, a
 * DeliveryBean for the consignee, a list of GoodsBean items each with its own gift list, and a
 * list of GiftListBean groups for gifts tied to the whole order. GoodsListBean reuses
 * GiftGoodsBean's four fields, so item gifts and order gifts share one shape and can be shown by
 * the same code. Accessors only store and return values; money, points and times stay strings that
 * callers parse.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * One order (Home/api.Order/order_detail_new): consignee, status, goods with their gifts, order gift
 * groups, price breakdown and timeline. The *_time values are second stamps as strings ("0" = not yet).
 */
public class OrderDetails {

    /**
     * order_id and order_sn are two separate identifiers, both text; neither is derived from the
     * other here.
     */
    private String order_id;
    private String order_sn;
    /**
     * Status arrives twice, a code for comparisons and a desc for display, and nothing here keeps
     * the two consistent.
     */
    private String order_status_code;
    private String order_status_desc;
    private String delivery_type;
    /**
     * Null when the answer carries no delivery object, so every getter on it needs a null check
     * first.
     */
    private DeliveryBean delivery;
    /**
     * Both lists are null, not empty, when absent, so loops over them need a null guard.
     */
    private List<GoodsBean> goods;
    private List<GiftListBean> gift_list;
    /**
     * Payment method code as text, compared as a string; null when the key is absent.
     */
    private String pay_code;
    /**
     * Each price part is its own string and the class computes no sum; total_amount and
     * order_amount arrive ready-made, so nothing here checks that the parts add up to them.
     */
    private String goods_price;
    /**
     * Weight is text too, with no unit stored beside it.
     */
    private String weight;
    private String shipping_price;
    private String coupon_price;
    private String prom_price;
    /**
     * If these amounts are summed, parse them with BigDecimal rather than double, since text like
     * "0.10" has no exact double value.
     */
    private String electronic_price;
    private String pay_points;
    private String total_amount;
    /**
     * order_pv is text like the other amounts, with no rule here tying it to the prices.
     */
    private String order_pv;
    private String order_amount;
    /**
     * Points to be granted, as text beside the points spent in pay_points; the two are independent
     * values.
     */
    private String give_integral;
    private String transaction_id;
    /**
     * Seconds, not milliseconds: Long.parseLong(add_time) * 1000 gives the value java.util.Date
     * expects; test for "0" before converting, or the result lands at the epoch.
     */
    private String add_time;
    private String pay_time;
    private String shipping_time;
    private String confirm_time;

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

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getProm_price() {
        return prom_price;
    }

    public void setProm_price(String prom_price) {
        this.prom_price = prom_price;
    }

    public String getElectronic_price() {
        return electronic_price;
    }

    public void setElectronic_price(String electronic_price) {
        this.electronic_price = electronic_price;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrder_pv() {
        return order_pv;
    }

    public void setOrder_pv(String order_pv) {
        this.order_pv = order_pv;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    /**
     * Consignee and address; auto_confirm_time is a second stamp as a string.
     */
    public static class DeliveryBean {

        /**
         * Every field is text; the address is split into province, city, district and street, so a
         * single line must be joined by the caller, and any part may be null.
         */
        private String consignee;
        /**
         * Mobile is kept exactly as received, with no masking or format check.
         */
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * Seconds as text, like the order stamps; to show time left, parse it and subtract the
         * current time in seconds.
         */
        private String auto_confirm_time;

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

        public String getAuto_confirm_time() {
            return auto_confirm_time;
        }

        public void setAuto_confirm_time(String auto_confirm_time) {
            this.auto_confirm_time = auto_confirm_time;
        }
    }

    /**
     * One ordered item; can_return is 1 when an after-sale request may be made for it.
     */
    public static class GoodsBean {

        private String rec_id;
        /**
         * An int, so an absent key gives 0 and the item reads as not returnable.
         */
        private int can_return;
        private String goods_name;
        /**
         * spec_key_name is the chosen spec as one display string and is not split into parts here.
         */
        private String spec_key_name;
        /**
         * goods_num is an int, unlike the prices beside it, so it needs no parsing and reads 0
         * when absent.
         */
        private int goods_num;
        /**
         * Price and points are two separate strings for one item, and neither is multiplied by
         * goods_num here; a line total needs both parsed, e.g. "10.00" times 3 gives 30.00.
         */
        private String exchange_price;
        private String exchange_integral;
        private String original_img;
        /**
         * Null, not empty, when the item has no gifts.
         */
        private List<GiftGoodsBean> gift_goods;

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public int getCan_return() {
            return can_return;
        }

        public void setCan_return(int can_return) {
            this.can_return = can_return;
        }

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

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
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

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public List<GiftGoodsBean> getGift_goods() {
            return gift_goods;
        }

        public void setGift_goods(List<GiftGoodsBean> gift_goods) {
            this.gift_goods = gift_goods;
        }

        /**
         * A gift that came with the item.
         */
        public static class GiftGoodsBean {

            /**
             * The gift count is an int; the other three fields are text.
             */
            private int goods_num;
            private String goods_name;
            private String spec_key_name;
            /**
             * The image reference is stored as received, with nothing added to it here.
             */
            private String original_img;

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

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

    /**
     * An order-level gift group under its title.
     */
    public static class GiftListBean {

        private String title;
        /**
         * Elements are GoodsListBean, which adds nothing to GiftGoodsBean, so each order gift has
         * the same count, name, spec and image fields as an item gift, and a field added to
         * GiftGoodsBean appears in both; null when absent.
         */
        private List<GoodsListBean> goods_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One gift of the group.
         */
        public static class GoodsListBean extends GoodsBean.GiftGoodsBean {
        }
    }
}
