/*
 * Holds one page of value packs as a single list. Each GoodsListBean carries the pack's two ids,
 * its name, its price in money and points, its image, and two separate label lists, tabs and tags.
 * No paging data is kept here, so the caller has to track which page it asked for.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * A page of value packs (Home/api.Goods/getSeriesGoodsList).
 */
public class SetMeal {

    /**
     * This field is null, not an empty list, until it is set, so an empty page and a missing list
     * need separate checks.
     */
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One pack with its label tabs and tags.
     */
    public static class GoodsListBean {

        private String goods_id;
        private String item_id;
        private String goods_name;
        /**
         * Both price fields are text, so a value such as "19.90" keeps its exact digits. Parse
         * them before any arithmetic or comparison.
         */
        private String exchange_price;
        private String exchange_integral;
        private String original_img;
        /**
         * tabs and tags are separate lists with different element types. Each is null until set,
         * and each is set independently of the other.
         */
        private List<TabsBeen> tabs;
        private List<TagsBean> tags;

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

        public List<TabsBeen> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBeen> tabs) {
            this.tabs = tabs;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * A tag shown on the pack.
         */
        public static class TagsBean {

            /**
             * The title is a tag's only field, so a tag whose title was never set carries nothing
             * at all.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
