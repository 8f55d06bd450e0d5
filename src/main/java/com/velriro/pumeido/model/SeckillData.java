/*
 * Holds one flash-sale response: the sale's end time, the server's time at the moment of
 * answering, and the goods offered. A countdown comes from the two stamps taken together, not from
 * either one alone. Each GoodsList entry carries its own ids, name, price in money and points,
 * image and sold-out flag.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Flash sale of the home page (Home/api.Goods/getFlashSalesGoodsList): end and server times in
 * seconds and the goods on sale.
 */
public class SeckillData {

    /**
     * The time left is end_time minus now_time. For example, 1000 - 400 = 600 seconds, which is
     * ten minutes; a result of zero or below means the sale has ended.
     */
    private long end_time;
    /**
     * Both stamps come from the same server clock, so their difference stays correct even if the
     * device clock is off.
     */
    private long now_time;
    private List<GoodsList> goods_list;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One flash-sale product; sold_out is 0 while it can still be bought.
     */
    public static class GoodsList {

        private String goods_id;
        private String item_id;
        private String goods_name;
        /**
         * Both price fields are text, so parse them before comparing or summing.
         */
        private String exchange_price;
        private String exchange_integral;
        private String original_img;
        /**
         * This is an int that defaults to 0, so an entry whose sold_out was never set reads as
         * still buyable.
         */
        private int sold_out;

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

        public int getSold_out() {
            return sold_out;
        }

        public void setSold_out(int sold_out) {
            this.sold_out = sold_out;
        }
    }
}
