/*
 * Holds the signed payment parameters that the server returns, all wrapped in one nested object.
 * Callers read getSign_code() first and then take only the fields their payment channel needs.
 * Nothing here checks, converts or combines the values, so each one is handed on exactly as it was
 * stored.
 */
package com.velriro.pumeido.model;

/**
 * Signed payment request (Home/api.Pay/getCode): for Alipay sign_code.payCode is the order string,
 * for WeChat the other sign_code fields fill the pay request.
 */
public class PaymentCode {

    /**
     * This field is null until it is set, so getSign_code().getPayCode() throws
     * NullPointerException when no sign_code was stored. Check the outer value first.
     */
    private SignCodeBean sign_code;

    public SignCodeBean getSign_code() {
        return sign_code;
    }

    public void setSign_code(SignCodeBean sign_code) {
        this.sign_code = sign_code;
    }

    /**
     * Fields signed by the server.
     */
    public static class SignCodeBean {

        /**
         * SignCodeBean has seven independent text fields. Each getter returns null for a field
         * that was never set.
         */
        private String payCode;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * The timestamp is kept as text rather than a number, so it keeps exactly the digits it
         * was given and has no int range to overflow.
         */
        private String timestamp;
        private String paySign;

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
