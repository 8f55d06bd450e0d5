/*
 * Plain holder of one recommended goods: its id, name, price text, image and two lists of titled
 * labels. The two nested types have the same single title field but remain distinct classes, so a
 * tabs list and a tags list cannot be swapped for each other.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * A "guess you like" goods, from api.Goods/look_see (an array of these).
 */
public class LookSee {

    private String goods_id;
    private String goods_name;
    /**
     * The price is text as received, so arithmetic needs parsing first, e.g. new
     * BigDecimal("9.90"), which throws on null.
     */
    private String shop_price;
    private String original_img;
    /**
     * Either list is null, not empty, when its key is absent.
     */
    private List<LookSeeTabs> tabs;
    private List<LookSeeTags> tags;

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

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public List<LookSeeTabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<LookSeeTabs> tabs) {
        this.tabs = tabs;
    }

    public List<LookSeeTags> getTags() {
        return tags;
    }

    public void setTags(List<LookSeeTags> tags) {
        this.tags = tags;
    }

    /**
     * A label.
     */
    public static class LookSeeTabs {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A button label.
     */
    public static class LookSeeTags {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
