package com.velriro.pumeido.model;

/**
 * Price and stock of one spec combination (an entry of the goods "spec_price" object). key is the
 * chosen item ids joined with "_"; activity holds a group-buy or flash-sale price when there is one.
 */
public class SpecPrice {

    private String key;
    private String item_id;
    private String price;
    private String exchange_integral;
    private String store_count;
    private ActivityBean activity;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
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

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Activity price; type is "group_buy" or "flash_sale".
     */
    public static class ActivityBean {

        private String type;
        private String price;
        private String exchange_integral;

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
    }
}
