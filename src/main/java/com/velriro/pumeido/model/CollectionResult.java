/*
 * Holds the favourites reply as plain mutable data: an outer holder with one list field and a
 * nested entry type whose fields are read and written only through getters and setters, with no
 * checks or conversion. An absent list stays null and an absent int stays 0 until a setter runs,
 * so callers must null-check the list before iterating.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * The user's favourite goods, from api.User/goods_collect.
 */
public class CollectionResult {

    /**
     * Stays null until setLists runs, so a reply without the array gives null here rather than an
     * empty list.
     */
    private List<Collection> lists;

    public List<Collection> getLists() {
        return lists;
    }

    public void setLists(List<Collection> lists) {
        this.lists = lists;
    }

    /**
     * One favourite: is_on_sale holds "1" while the goods is on sale; type 1 marks a price drop down
     * to low_price.
     */
    public static class Collection {

        private String collect_id;
        private String goods_id;
        private String goods_name;
        /**
         * Kept as text, so an on-sale check must compare strings with equals against "1";
         * comparing with == or with the number 1 would not match.
         */
        private String is_on_sale;
        private String shop_price;
        /**
         * An int, so a missing value reads as 0, which is not the price-drop marker 1.
         */
        private int type;
        /**
         * Read alongside type 1. Like shop_price it is text, so any price comparison needs both
         * parsed as numbers first.
         */
        private String low_price;
        private String goods_remark;
        private String original_img;

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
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

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLow_price() {
            return low_price;
        }

        public void setLow_price(String low_price) {
            this.low_price = low_price;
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
    }
}
