/*
 * Holds one cart response split into sections. cart_list holds the goods under no promotion,
 * promList has one PromList per promotion, invalid_list holds lines that can no longer be bought,
 * and look_see holds suggestions; alongside these sits the number of cart lines. Buyable lines in
 * both sections share one shape because PromGoods extends CartGoods, so code can handle either one
 * as a CartGoods. Nothing here recounts cart_num from the lists; it keeps whatever value was set.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * The cart (Home/api.Cart/indexNew): the plain goods, the goods grouped by promotion, goods no longer
 * available, guess-you-like goods and the number of cart lines.
 */
public class ShoppingCartList {

    /**
     * This is an int that defaults to 0. It is set independently of the lists, so it can disagree
     * with their combined size if only one of them is updated.
     */
    private int cart_num;
    /**
     * This is a single object, not a list: every good outside a promotion sits in its goods list.
     * It is null until set.
     */
    private CartList cart_list;
    /**
     * There is one entry per promotion. The list is null until set, so guard it before iterating.
     */
    private List<PromList> promList;
    /**
     * These lines use InvalidList, which has no cart_id, price or counts, so they cannot be
     * handled as CartGoods.
     */
    private List<InvalidList> invalid_list;
    private List<LookSee> look_see;

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public CartList getCart_list() {
        return cart_list;
    }

    public void setCart_list(CartList cart_list) {
        this.cart_list = cart_list;
    }

    public List<PromList> getPromList() {
        return promList;
    }

    public void setPromList(List<PromList> promList) {
        this.promList = promList;
    }

    public List<InvalidList> getInvalid_list() {
        return invalid_list;
    }

    public void setInvalid_list(List<InvalidList> invalid_list) {
        this.invalid_list = invalid_list;
    }

    public List<LookSee> getLook_see() {
        return look_see;
    }

    public void setLook_see(List<LookSee> look_see) {
        this.look_see = look_see;
    }

    /**
     * Goods under no promotion, with the label and the promotion titles shown above them.
     */
    public static class CartList {

        /**
         * The label and the two title fields are kept separately; prom_title is one string and
         * prom_title_data is a list, and neither is derived from the other.
         */
        private String type_value;
        private String prom_title;
        private List<String> prom_title_data;
        private List<CartGoods> goods;

        public String getType_value() {
            return type_value;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }

        public String getProm_title() {
            return prom_title;
        }

        public void setProm_title(String prom_title) {
            this.prom_title = prom_title;
        }

        public List<String> getProm_title_data() {
            return prom_title_data;
        }

        public void setProm_title_data(List<String> prom_title_data) {
            this.prom_title_data = prom_title_data;
        }

        /**
         * This returns the stored list itself, not a copy, so changes made through it show up in
         * this object.
         */
        public List<CartGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<CartGoods> goods) {
            this.goods = goods;
        }

        /**
         * One cart line. cart_id must be numeric (it becomes a view id); the limits are ints.
         */
        public static class CartGoods {

            /**
             * cart_id is held as text. Integer.parseInt turns "42" into 42, and it throws
             * NumberFormatException on empty or non-digit text or on a value beyond the int range.
             */
            private String cart_id;
            private String goods_id;
            /**
             * The quantity is text while the limits below are ints, so parse it before comparing.
             * For example, "3" against a buy_limit of 2 only shows as over the limit after
             * Integer.parseInt.
             */
            private String goods_num;
            private String goods_name;
            private String spec_key_name;
            private String original_img;
            /**
             * The price and points are text, so parse them before multiplying by the quantity; for
             * example, "9.90" × 3 = 29.70.
             */
            private String exchange_price;
            private String exchange_integral;
            /**
             * buy_limit, buy_least and store_count all default to 0 when unset. A 0 here cannot be
             * told apart from a 0 that was actually stored.
             */
            private int buy_limit;
            private int buy_least;
            private int store_count;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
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

            public int getBuy_limit() {
                return buy_limit;
            }

            public void setBuy_limit(int buy_limit) {
                this.buy_limit = buy_limit;
            }

            public int getBuy_least() {
                return buy_least;
            }

            public void setBuy_least(int buy_least) {
                this.buy_least = buy_least;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }
        }
    }

    /**
     * Goods of one promotion. type is the promotion code (0..7), prom_id must be numeric.
     */
    public static class PromList {

        /**
         * prom_id is text, so parse it with Integer.parseInt before any numeric use; non-digit
         * text throws NumberFormatException.
         */
        private String prom_id;
        /**
         * type is an int here, while Promotion keeps its type code as text, so matching the two
         * needs a conversion, for example String.valueOf(type) against "3". It also defaults to 0
         * when unset, and 0 is itself one of the codes.
         */
        private int type;
        private String type_value;
        private List<PromGoods> goods;

        public String getProm_id() {
            return prom_id;
        }

        public void setProm_id(String prom_id) {
            this.prom_id = prom_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_value() {
            return type_value;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }

        /**
         * This returns the stored list itself, so the goods can be edited through it. Each element
         * is a CartGoods too, because PromGoods extends CartGoods.
         */
        public List<PromGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<PromGoods> goods) {
            this.goods = goods;
        }

        /**
         * One cart line of the promotion, same fields as CartList.CartGoods.
         */
        public static class PromGoods extends CartList.CartGoods {
        }
    }

    /**
     * A cart line that can no longer be bought.
     */
    public static class InvalidList {

        /**
         * An invalid line keeps only its name, spec and image. It has no cart_id or goods_id, so
         * nothing here links it back to a CartGoods.
         */
        private String goods_name;
        private String spec_key_name;
        private String original_img;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }
    }
}
