/*
 * Holds one page of goods as plain data: an optional promotion title and a list of GoodsList
 * cards, each with price fields and two label lists. The getters and setters store and return
 * values unchanged, so paging, null handling and formatting are left to callers.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * One page of a goods list (api.Goods/goodsListNew, getRecommendGoodsList, getFlashSalesGoodsList).
 * prom_title names the promotion, when the list is one.
 */
public class AllGoodsBeen {

    /**
     * Null until set; callers showing a title should fall back when it is null or empty.
     */
    private String prom_title;
    private List<GoodsList> goods_list;

    public String getProm_title() {
        return prom_title;
    }

    public void setProm_title(String prom_title) {
        this.prom_title = prom_title;
    }

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods card: price as exchange_price plus exchange_integral points, and two rows of labels.
     */
    public static class GoodsList {

        /**
         * goods_id is a string while item_id is an int, so the two ids are handled differently:
         * compare goods_id with equals and item_id with ==.
         */
        private String goods_id;
        /**
         * 0 when unset, so a 0 cannot be told apart from a missing value.
         */
        private int item_id;
        private String goods_name;
        /**
         * Both parts of the price are strings, e.g. "9.90" with "100" points; they are shown as
         * given, and any arithmetic needs parsing first.
         */
        private String exchange_price;
        private String exchange_integral;
        private String original_img;
        /**
         * TabsBean and TagsBean each have the same single title field but are separate classes, so
         * each label row keeps its own type.
         */
        private List<TabsBean> tabs;
        /**
         * Null until set, like tabs.
         */
        private List<TagsBean> tags;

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

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * A label shown in the card's first label row.
         */
        public static class TabsBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A label shown in the card's second label row.
         */
        public static class TagsBean {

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
