/*
 * Plain holder of one order's tracking answer: the order number, an image, carrier and waybill, a
 * service phone, the delivery address in four parts, the status code and the list of tracking
 * steps. Each field is set and read through its own accessor pair with no checks or conversion, so
 * whatever the answer held, including null, comes back unchanged.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Tracking of one order, from api.Order/express. delivery_status is "0" to "6".
 */
public class LogisticsInformation {

    private String order_sn;
    private String original_img;
    private String shipping_name;
    private String invoice_no;
    private String service_phone;
    /**
     * The address arrives as four separate strings and no joined form is stored, so showing one
     * line means concatenating them, and any part may be null.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Kept as a string, so a status check compares text such as "3" with equals rather than a
     * number; it is null when the key is absent.
     */
    private String delivery_status;
    /**
     * Null, not empty, when the answer carries no steps, so code that loops over it must check for
     * null first.
     */
    private List<ExpressBean> express;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public void setExpress(List<ExpressBean> express) {
        this.express = express;
    }

    /**
     * One tracking step. time reads "yyyy-MM-dd HH:mm:ss".
     */
    public static class ExpressBean {

        /**
         * Kept as text; turning it into a time needs a parser for the pattern given above, and
         * that parse fails on text of any other shape.
         */
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
