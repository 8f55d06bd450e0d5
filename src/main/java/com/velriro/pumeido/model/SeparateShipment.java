/*
 * Describes the parcels of one order that was split into several shipments. order_goods_num is a
 * count, and each DeliveryBean pairs a parcel's carrier, waybill number and image with two
 * different statuses: a coded state on the parcel and the latest event text inside express. To
 * read a parcel's tracking text, go from delivery to express to status, guarding each step against
 * null.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Parcels of a split shipment (Home/api.Order/express with order_id): how many went out and the
 * latest state of each.
 */
public class SeparateShipment {

    /**
     * This is an int that defaults to 0 when unset, so an unset value looks the same as a response
     * that reported nothing shipped.
     */
    private int order_goods_num;
    /**
     * This field is null until it is set, so guard it before iterating.
     */
    private List<DeliveryBean> delivery;

    public int getOrder_goods_num() {
        return order_goods_num;
    }

    public void setOrder_goods_num(int order_goods_num) {
        this.order_goods_num = order_goods_num;
    }

    public List<DeliveryBean> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<DeliveryBean> delivery) {
        this.delivery = delivery;
    }

    /**
     * One parcel; status "0".."6" is its tracking state, express its latest event.
     */
    public static class DeliveryBean {

        private String rec_id;
        /**
         * This is the coded tracking state, held as text. Compare it as a string, for example
         * "3".equals(status), or parse it before doing numeric checks. It is a different field
         * from ExpressBean.status.
         */
        private String status;
        private String shipping_name;
        private String invoice_no;
        private String original_img;
        /**
         * This field is null until it is set, so getExpress().getStatus() needs a null check
         * first.
         */
        private ExpressBean express;

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        /**
         * Latest tracking event text.
         */
        public static class ExpressBean {

            /**
             * This is free event text, not a code, so it cannot be matched against the parcel's
             * "0".."6" states.
             */
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
