/*
 * Wraps the group-buy list answer as an outer list of goods. Each goods carries its prices and a
 * nested group-buy record with times, stock and sold fraction. All values sit in plain fields
 * behind getters and setters with no conversion, so numbers arrive as text and callers must parse
 * them.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Group-buy goods from api.Goods/getGroupBuyGoodsList.
 */
public class GroupBuying {

    /**
     * The list is null until set, so callers must tell a missing list from an empty one before
     * iterating.
     */
    private List<GoodsList> goods_list;

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One group-buy goods. exchange_integral is numeric text.
     */
    public static class GoodsList {

        /**
         * This GoodsList is its own nested type, separate from the picture-only GoodsList inside
         * GiftVoucherList, despite the same simple name.
         */
        private String goods_id;
        /**
         * item_id is an int while goods_id is text, so the two ids are handled in different forms.
         */
        private int item_id;
        private String goods_name;
        private String goods_remark;
        private String original_img;
        /**
         * Prices are unparsed text, so a caller converting them must handle null and non-numeric
         * values.
         */
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        /**
         * The group-buy record is null until set, so check it before reading its fields.
         */
        private GroupBuyBean group_buy;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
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

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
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

        public GroupBuyBean getGroup_buy() {
            return group_buy;
        }

        public void setGroup_buy(GroupBuyBean group_buy) {
            this.group_buy = group_buy;
        }

        /**
         * The group-buy terms. num_percent is the sold fraction as text, e.g. "0.35".
         */
        public static class GroupBuyBean {

            private String start_time;
            private String end_time;
            /**
             * Stock is text here, while the home page's group-buy record keeps store_count as an
             * int.
             */
            private String store_count;
            /**
             * This is the fraction of stock sold: parsing "0.35" and multiplying by 100 gives 35
             * percent.
             */
            private String num_percent;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStore_count() {
                return store_count;
            }

            public void setStore_count(String store_count) {
                this.store_count = store_count;
            }

            public String getNum_percent() {
                return num_percent;
            }

            public void setNum_percent(String num_percent) {
                this.num_percent = num_percent;
            }
        }
    }
}
