/*
 * Holds one page of rebate records. Each ListBean is one order that earned a rebate, with the
 * buyer, order number, commission, time and a status code. It also nests the items of that order
 * in its own GoodsListBean list, each item with its own commission. Values are stored exactly as
 * set; nothing here sums the item commissions into the order's figure or converts the text fields
 * into numbers.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * A page of rebate records (Home/api.Distribute/rebateLog and rebateLogList).
 */
public class ShareList {

    /**
     * This field is null until it is set, so test for both null and isEmpty() before treating a
     * page as having no records.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One rebate record: status "0".."5", create_time a second stamp as a string.
     */
    public static class ListBean {

        /**
         * The buyer's id and avatar are flat fields here, rather than a nested buyer object like
         * the one RebateLogSum uses.
         */
        private String buy_user_id;
        private String buy_user_head;
        private String order_sn;
        /**
         * This is the order-level amount, held as text so "3.50" keeps its digits. It is stored
         * apart from the per-item commissions and is never recomputed from them.
         */
        private String commission;
        /**
         * These are seconds held as text, so call Long.parseLong first and then multiply by 1000L
         * for millisecond APIs; for example, "60" becomes 60000. parseLong throws
         * NumberFormatException on empty or non-numeric text.
         */
        private String create_time;
        /**
         * The codes are text, so compare them with equals, for example "2".equals(status). Do not
         * use ==, which tests whether two String objects are the same object.
         */
        private String status;
        /**
         * This field is null until it is set, so guard it before iterating the items.
         */
        private List<GoodsListBean> goods_list;

        public String getBuy_user_id() {
            return buy_user_id;
        }

        public void setBuy_user_id(String buy_user_id) {
            this.buy_user_id = buy_user_id;
        }

        public String getBuy_user_head() {
            return buy_user_head;
        }

        public void setBuy_user_head(String buy_user_head) {
            this.buy_user_head = buy_user_head;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One item of the order the rebate comes from.
         */
        public static class GoodsListBean {

            private String goods_name;
            private String spec_key_name;
            private String original_img;
            /**
             * goods_num is an int while both prices are text. A line total such as 2 × "9.90" =
             * 19.80 therefore needs the price parsed first.
             */
            private int goods_num;
            private String exchange_price;
            private String exchange_integral;
            /**
             * This is the item's own share of the rebate, separate from ListBean.commission for
             * the whole order.
             */
            private String commission;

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

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }
        }
    }
}
