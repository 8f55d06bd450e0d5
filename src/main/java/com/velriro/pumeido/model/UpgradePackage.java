/*
 * One upgrade package held as a flat data holder whose fields mirror the JSON keys. Prices and
 * points are strings, so any arithmetic or display formatting happens in callers.
 */
package com.velriro.pumeido.model;

/**
 * One member upgrade package (Home/api.Goods/levelGoodsList answers an array of these).
 */
public class UpgradePackage {

    private String goods_id;
    private String goods_name;
    private String original_img;
    /**
     * exchange_price and exchange_integral are both strings kept as sent; callers parse them and
     * must cope with empty or non-numeric values.
     */
    private String exchange_price;
    private String exchange_integral;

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
}
