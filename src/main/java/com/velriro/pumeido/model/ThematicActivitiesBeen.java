/*
 * One home-page floor held as plain data, nested in three levels: the floor's text and banner, a
 * list of Goods, and in each product its own list of TabsBeen labels. Every value is a string kept
 * as sent. No method converts, validates or copies anything, so the getters hand back the same
 * lists that were set.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * One theme-activity floor of the home page (Home/api.Activity/cateActList answers an array of
 * these): title, slogan, banner and its goods.
 */
public class ThematicActivitiesBeen {

    private String title;
    private String slogan;
    /**
     * The banner string is stored as given; whether it is a full address or a path is not decided
     * here.
     */
    private String banner;
    /**
     * Null until set; getGoods returns the live list, so changes to it show through this floor.
     */
    private List<Goods> goods;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * One product of the floor with its label tabs.
     */
    public static class Goods {

        private String goods_id;
        /**
         * goods_id and item_id are separate fields, and nothing in this class ties one to the
         * other.
         */
        private String item_id;
        private String goods_name;
        private String original_img;
        /**
         * shop_price, exchange_price and exchange_integral are numeric-looking strings, so callers
         * must parse them and handle empty or non-numeric values themselves.
         */
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        /**
         * Null until set; each TabsBeen's tab_id picks its label colour, and an empty list is kept
         * as it is.
         */
        private List<TabsBeen> tabs;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public List<TabsBeen> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBeen> tabs) {
            this.tabs = tabs;
        }
    }
}
