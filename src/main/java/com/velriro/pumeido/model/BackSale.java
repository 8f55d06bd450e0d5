package com.velriro.pumeido.model;

/**
 * One after-sale request in the list from api.Order/return_goods_list_new, which answers an array of
 * them. return_type: 0 refund only, 1 return and refund, 2 exchange; return_status: -2 cancelled, -1
 * refused, 0 under review, 1 passed, 2 sent back, 3 received, 4 exchanged, 5 refunded, 7 waiting for
 * the goods.
 */
public class BackSale {

    private int return_id;
    private int return_type;
    private int return_status;
    private String order_id;
    private String goods_name;
    private String spec_key_name;
    private int goods_num;
    private String original_img;

    public int getReturn_id() {
        return return_id;
    }

    public void setReturn_id(int return_id) {
        this.return_id = return_id;
    }

    public int getReturn_type() {
        return return_type;
    }

    public void setReturn_type(int return_type) {
        this.return_type = return_type;
    }

    public int getReturn_status() {
        return return_status;
    }

    public void setReturn_status(int return_status) {
        this.return_status = return_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
