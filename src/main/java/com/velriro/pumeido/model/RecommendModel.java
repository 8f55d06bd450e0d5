/*
 * Describes one recommended goods item through plain accessors: an int id, a name, three prices as
 * text, an int category id, a double pv, an image path and a remark. Prices stay strings, so any
 * arithmetic on them needs parsing first and must handle null or non-numeric text.
 */
package com.velriro.pumeido.model;

public class RecommendModel {
    private String market_price;
    /**
     * An int flag that reads 0 until set; no value is checked.
     */
    private int ispv_diplay;
    public int getIspv_diplay() {
        return ispv_diplay;
    }
    public void setIspv_diplay(int ispv_diplay) {
        this.ispv_diplay = ispv_diplay;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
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

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public int getCat_id3() {
        return cat_id3;
    }

    public void setCat_id3(int cat_id3) {
        this.cat_id3 = cat_id3;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    /**
     * The int overload: the argument widens to double, so setPv(10) stores 10.0 and getPv returns
     * 10.0. A call with 2.5 picks the double overload instead.
     */
    public void setPv(int pv) {
        this.pv = pv;
    }

    private int goods_id;
    private String goods_name;
    private String shop_price;
    private String cost_price;
    private int cat_id3;
    /**
     * A double, so fractional values survive; it reads 0.0 until set.
     */
    private double pv;
    private String original_img;

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    private String goods_remark;



	}
