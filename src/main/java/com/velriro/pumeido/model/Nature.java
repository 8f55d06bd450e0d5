/*
 * Carries a product's promotion data as plain strings that are set and read without checks. Which
 * fields matter depends on type, and any number must be parsed by the caller.
 */
package com.velriro.pumeido.model;

/**
 * Group-buy or flash-sale data of a product ("nature" object of the goods answer). type is "group_buy"
 * or "flash_sale"; prices and times are strings the screens parse (times in seconds).
 */
public class Nature {

    /**
     * Compared as text, so a check must use the exact strings in the class comment; any other
     * value, or null, matches neither.
     */
    private String type;
    private String price;
    private String exchange_integral;
    /**
     * Quantities are kept as text; Integer.parseInt("3") gives 3 but throws on null or on text
     * that is not digits.
     */
    private String group_goods_num;
    private String limit_num;
    private String buy_limit;
    /**
     * Both times come in the same answer, so end_time minus now_time gives the seconds left
     * without reading the device clock, e.g. 1000 and 400 leave 600.
     */
    private String end_time;
    private String now_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExchange_integral() {
        return exchange_integral;
    }

    public void setExchange_integral(String exchange_integral) {
        this.exchange_integral = exchange_integral;
    }

    public String getGroup_goods_num() {
        return group_goods_num;
    }

    public void setGroup_goods_num(String group_goods_num) {
        this.group_goods_num = group_goods_num;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getBuy_limit() {
        return buy_limit;
    }

    public void setBuy_limit(String buy_limit) {
        this.buy_limit = buy_limit;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }
}
