/*
 * Carries the gold card application answer: a status code plus the service phone, referee and card
 * details, each behind a plain getter and setter.
 */
package com.velriro.pumeido.model;

/**
 * Gold card application state from api.Apply/info. status: -11 not eligible, 0 under review,
 * 1 granted, 11 not applied yet.
 */
public class GoldCardApply {

    /**
     * The status starts at 0 until set, which matches "under review", so an unset status cannot be
     * told apart from a real pending one.
     */
    private int status;
    private String service_phone;
    private String referee_user_id;
    private String card_cover;
    private String card_num;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getReferee_user_id() {
        return referee_user_id;
    }

    public void setReferee_user_id(String referee_user_id) {
        this.referee_user_id = referee_user_id;
    }

    public String getCard_cover() {
        return card_cover;
    }

    public void setCard_cover(String card_cover) {
        this.card_cover = card_cover;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}
