/*
 * Maps the home page answer into five lists: value packs, group buys, and three lists of one
 * shared grid item type. Each nested type is a plain set of fields with getters and setters.
 * Prices, integrals, times and the sold fraction are kept as text, so parsing and formatting
 * happen where the values are shown. Because new, promoted and hot goods share one type, a caller
 * can join them into one grid list without conversion.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Home page goods from api.Index/indexNew: value packs, group buys, and the new, promoted
 * and hot goods shown in one grid.
 */
public class HomePageData {

    /**
     * Each list is null until set, so a section left out of the answer needs a null check before
     * it is iterated.
     */
    private List<SeriesGoods> series_goods;
    private List<GroupBuyGoods> groupBuy_goods;
    /**
     * These three lists share RecommendGoods, so joining them keeps one item type. The order in
     * which a caller appends them sets their order in the grid.
     */
    private List<RecommendGoods> new_goods;
    private List<RecommendGoods> recommend_goods;
    private List<RecommendGoods> hot_goods;

    public List<SeriesGoods> getSeries_goods() {
        return series_goods;
    }

    public void setSeries_goods(List<SeriesGoods> series_goods) {
        this.series_goods = series_goods;
    }

    public List<GroupBuyGoods> getGroupBuy_goods() {
        return groupBuy_goods;
    }

    public void setGroupBuy_goods(List<GroupBuyGoods> groupBuy_goods) {
        this.groupBuy_goods = groupBuy_goods;
    }

    public List<RecommendGoods> getNew_goods() {
        return new_goods;
    }

    public void setNew_goods(List<RecommendGoods> new_goods) {
        this.new_goods = new_goods;
    }

    public List<RecommendGoods> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<RecommendGoods> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    public List<RecommendGoods> getHot_goods() {
        return hot_goods;
    }

    public void setHot_goods(List<RecommendGoods> hot_goods) {
        this.hot_goods = hot_goods;
    }

    /**
     * One value pack.
     */
    public static class SeriesGoods {

        /**
         * SeriesGoods has the same fields as the group-buy page's goods minus the group_buy
         * record. It is still a separate type, so values are not shared between the two without
         * copying.
         */
        private String goods_id;
        /**
         * item_id is an int beside a text goods_id, and an unset item_id reads as 0.
         */
        private int item_id;
        private String goods_name;
        private String goods_remark;
        private String original_img;
        /**
         * Prices and the integral are text, so a caller doing arithmetic on them must parse them
         * first and handle null or non-numeric text.
         */
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;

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
    }

    /**
     * One group buy. num_percent is the sold fraction as text, e.g. "0.35".
     */
    public static class GroupBuyGoods {

        /**
         * Unlike the group-buy page's goods, this record is flat: end time, stock and sold
         * fraction sit on the goods itself instead of in a nested group_buy object.
         */
        private String goods_id;
        private int item_id;
        private String goods_name;
        private String original_img;
        /**
         * The plain price here is named goods_price, not shop_price as in the other goods types,
         * so code shared between them must read the right getter.
         */
        private String goods_price;
        private String exchange_price;
        private String exchange_integral;
        /**
         * An int here, so an unset count reads as 0, the same as zero stock; the group-buy page
         * keeps this value as text.
         */
        private int store_count;
        /**
         * The end time is unparsed text, so comparing it with the current time needs a conversion
         * first.
         */
        private String end_time;
        /**
         * Parsing "0.35" and multiplying by 100 gives 35 percent sold; a null or non-numeric value
         * must be handled before parsing.
         */
        private String num_percent;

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

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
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

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getNum_percent() {
            return num_percent;
        }

        public void setNum_percent(String num_percent) {
            this.num_percent = num_percent;
        }
    }

    /**
     * One goods of the grid, with its labels.
     */
    public static class RecommendGoods {

        /**
         * Grid items have no shop price and no remark: they carry only the exchange price and
         * integral, plus two label lists.
         */
        private String goods_id;
        private int item_id;
        private String goods_name;
        private String original_img;
        private String exchange_price;
        private String exchange_integral;
        /**
         * Both label lists are null until set, and each holds records of identical shape kept as
         * separate types.
         */
        private List<TabsBean> tabs;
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
         * A label.
         */
        public static class TabsBean {

            /**
             * Title is the only field, so nothing else about the label travels with it.
             */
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
        public static class TagsBean {

            /**
             * TagsBean has the same single-field shape as TabsBean but is a separate type, so the
             * two cannot share one typed list without conversion.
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
