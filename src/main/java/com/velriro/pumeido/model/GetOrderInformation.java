/*
 * Holds the whole order-preview reply as one mutable tree. It has top-level lists of vouchers,
 * coupons and addresses, the ordered goods with their gifts, goods that may be added, exchange
 * goods, and a flat set of price fields. No field is checked or converted: amounts stay text,
 * lists and objects stay null until set, and ints read 0 when absent. Choice flags live on each
 * ExchangeList, Coupon and UserAddressBean entry, so keeping a single chosen entry is up to the
 * code that writes them. The nested goods types are shared, so a field change there alters every
 * reply that reuses them.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Order preview from api.Order/orderBeforeInfo: vouchers, coupons, addresses, goods with their
 * gifts, extra and exchange goods, and the price breakdown. Amounts are text, as in RenewalPrice,
 * which reuses OrderGoodsBean and ExchangeGoodsBean.
 */
public class GetOrderInformation {

    /**
     * The vouchers the order may use. The one carrying is_selected 1 is the chosen voucher, and
     * exchange_goods below holds the goods it brings.
     */
    private List<ExchangeList> exchange_list;
    /**
     * The coupons for this order, held in the shared Coupon type, whose own is_selected flag marks
     * the chosen entry.
     */
    private List<Coupon> coupon_list;
    /**
     * Every saved address, held as a list. The one to fill in must be found by scanning for
     * is_default 1, and an empty or null list leaves no address to fill in.
     */
    private List<UserAddressBean> user_address;
    /**
     * A single object, not a list. It is null until set, and goods_list and gift_list inside it
     * may each still be null.
     */
    private OrderGoodsBean order_goods;
    /**
     * The offered add-on goods. Their buy_limit and store_count are text and must be parsed to
     * integers before use as caps.
     */
    private List<ExtraGoodsBean> extra_goods;
    private List<ExchangeGoodsBean> exchange_goods;
    /**
     * Coin balance, limit and price are three separate strings. Any comparison, such as whether a
     * balance of "30" reaches a limit of "50", needs them parsed as numbers first, because text
     * order differs from numeric order ("9" sorts after "50").
     */
    private String user_electronic;
    private String electronic_limit;
    private String electronic_price;
    /**
     * pay_points and spare_pay_points are separate text fields; nothing here derives one from the
     * other.
     */
    private String pay_points;
    private String spare_pay_points;
    /**
     * This class computes nothing, so order_amount is whatever the reply sent. It is not
     * recalculated when goods_fee, shipping_price, coupon_price or prom_price change.
     */
    private String order_amount;
    private String order_pv;
    private String goods_fee;
    private String shipping_price;
    private String coupon_price;
    /**
     * prom_title_data sits beside the promotion amount as plain text; no format for it is fixed
     * here.
     */
    private String prom_price;
    private String prom_title_data;
    /**
     * Points given by the order, kept as text like the other amounts.
     */
    private String give_integral;
    /**
     * Weight as text; no unit is stated in this class.
     */
    private String weight;

    public List<ExchangeList> getExchange_list() {
        return exchange_list;
    }

    public void setExchange_list(List<ExchangeList> exchange_list) {
        this.exchange_list = exchange_list;
    }

    public List<Coupon> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<Coupon> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<UserAddressBean> getUser_address() {
        return user_address;
    }

    public void setUser_address(List<UserAddressBean> user_address) {
        this.user_address = user_address;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    public List<ExtraGoodsBean> getExtra_goods() {
        return extra_goods;
    }

    public void setExtra_goods(List<ExtraGoodsBean> extra_goods) {
        this.extra_goods = extra_goods;
    }

    public List<ExchangeGoodsBean> getExchange_goods() {
        return exchange_goods;
    }

    public void setExchange_goods(List<ExchangeGoodsBean> exchange_goods) {
        this.exchange_goods = exchange_goods;
    }

    public String getUser_electronic() {
        return user_electronic;
    }

    public void setUser_electronic(String user_electronic) {
        this.user_electronic = user_electronic;
    }

    public String getElectronic_limit() {
        return electronic_limit;
    }

    public void setElectronic_limit(String electronic_limit) {
        this.electronic_limit = electronic_limit;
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

    public String getSpare_pay_points() {
        return spare_pay_points;
    }

    public void setSpare_pay_points(String spare_pay_points) {
        this.spare_pay_points = spare_pay_points;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_pv() {
        return order_pv;
    }

    public void setOrder_pv(String order_pv) {
        this.order_pv = order_pv;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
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

    public String getProm_title_data() {
        return prom_title_data;
    }

    public void setProm_title_data(String prom_title_data) {
        this.prom_title_data = prom_title_data;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * A saved address; is_default 1 marks the one filled in, out_range 1 means it cannot be
     * delivered to.
     */
    public static class UserAddressBean {

        private String address_id;
        private String consignee;
        private String mobile;
        /**
         * The address is split into province_name, city_name, district_name and address with no
         * stored full line, so a full address must be joined from these parts.
         */
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * 0 when absent, so an address without the field is not the default.
         */
        private int is_default;
        /**
         * Also 0 when absent, which is not the out-of-range value 1.
         */
        private int out_range;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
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

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getOut_range() {
            return out_range;
        }

        public void setOut_range(int out_range) {
            this.out_range = out_range;
        }
    }

    /**
     * The goods ordered, and the gift groups the order earns.
     */
    public static class OrderGoodsBean {

        /**
         * goods_list carries the gifts of each line in GiftGoodsBean, while gift_list carries
         * order-level gift groups. The two lists are independent, so a gift may come from either.
         */
        private List<GoodsListBean> goods_list;
        private List<GiftListBean> gift_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<GiftListBean> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<GiftListBean> gift_list) {
            this.gift_list = gift_list;
        }

        /**
         * One ordered goods line with the gifts that come with it.
         */
        public static class GoodsListBean {

            private String goods_name;
            private String spec_key_name;
            /**
             * An int quantity, 0 when absent. This class does no multiplication, so a total such
             * as 3 units at "19.90" must be computed by the reader after parsing the price.
             */
            private int goods_num;
            /**
             * exchange_price and exchange_integral are two separate text amounts, neither parsed
             * here.
             */
            private String exchange_price;
            private String exchange_integral;
            private String original_img;
            /**
             * The gifts for this line only; null when the reply omits them.
             */
            private List<GiftGoodsBean> gift_goods;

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
             * A gift attached to one goods line.
             */
            public static class GiftGoodsBean {

                private String goods_name;
                private String spec_key_name;
                /**
                 * The gift quantity as an int, 0 when absent.
                 */
                private int goods_num;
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

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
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
         * A titled group of order-level gifts.
         */
        public static class GiftListBean {

            private String title;
            /**
             * Declared with GoodsListBeanX, which only extends GiftGoodsBean and adds nothing. A
             * gift in a group therefore carries the same four fields as a line gift.
             */
            private List<GoodsListBeanX> goods_list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBeanX> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One gift goods of a gift group.
             */
            public static class GoodsListBeanX extends GoodsListBean.GiftGoodsBean {
            }
        }
    }

    /**
     * Goods that may be added to the order. buy_limit and store_count are integer text (0 means
     * no cap); the form keeps them as String view tags.
     */
    public static class ExtraGoodsBean {

        private String goods_id;
        private String goods_name;
        private String goods_remark;
        private String original_img;
        private String exchange_price;
        private String exchange_integral;
        /**
         * pay_type is kept as text; its values are not defined in this class.
         */
        private String pay_type;
        /**
         * Integer text where "0" means no cap, so the effective cap is the smaller nonzero one.
         * With buy_limit "0" and store_count "5" the cap is 5; with buy_limit "2" and store_count
         * "5" it is 2.
         */
        private String buy_limit;
        /**
         * Parse before comparing: as text "10" sorts before "9", so a string comparison would pick
         * the wrong cap.
         */
        private String store_count;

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

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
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

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getBuy_limit() {
            return buy_limit;
        }

        public void setBuy_limit(String buy_limit) {
            this.buy_limit = buy_limit;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }
    }

    /**
     * Goods received for the chosen exchange voucher.
     */
    public static class ExchangeGoodsBean {

        private String goods_name;
        private String goods_remark;
        private String original_img;
        /**
         * An int, unlike the text amounts around it, and 0 when absent. This type has no id field,
         * so entries are told apart only by their content.
         */
        private int goods_num;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }
    }
}
