package com.velriro.pumeido.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order waiting for payment, from api.Order/createOrder or api.Order/orderPayment: its id and the
 * payment methods it can be paid with. Serializable because it travels to the payment screen in an
 * Intent extra.
 */
public class CreateOrder implements Serializable {

    private String order_id;
    private List<PaymentListBean> payment_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<PaymentListBean> getPayment_list() {
        return payment_list;
    }

    public void setPayment_list(List<PaymentListBean> payment_list) {
        this.payment_list = payment_list;
    }

    /**
     * One payment method: code (e.g. alipayApp, weixinApp), name and icon; ischecked marks the one
     * picked on the screen.
     */
    public static class PaymentListBean implements Serializable {

        private String code;
        private String name;
        private String icon;
        private boolean ischecked;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
