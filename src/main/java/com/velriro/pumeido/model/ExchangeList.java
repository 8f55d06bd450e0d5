/*
 * Holds one voucher as flat mutable text fields plus an int flag, with no validation. money and
 * the validity times are strings for display and must be parsed before any calculation or date
 * comparison.
 */
package com.velriro.pumeido.model;

/**
 * One exchange voucher offered on the order form. is_selected is 1 for the chosen voucher and
 * is rewritten locally when the user picks another.
 */
public class ExchangeList {

    private String exchange_id;
    private String name;
    private String money;
    private String use_start_time;
    private String use_end_time;
    /**
     * Defaults to 0 when absent. Each instance carries its own flag, so picking another voucher
     * means setting 1 on it and 0 on the previous one; nothing here keeps only one selected.
     */
    private int is_selected;

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(String use_start_time) {
        this.use_start_time = use_start_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
