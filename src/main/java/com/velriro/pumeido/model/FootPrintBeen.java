/*
 * Models browsing history as three nested levels. The reply holds a list of dates, each date holds
 * that day's visits, and each visit carries the goods shown and the id used to delete it.
 * ExamCourseSection takes a date string as header text and wraps a DataBean as an item row. All
 * fields are mutable and unchecked, and lists stay null until set.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Browsing history from api.User/visit_log_new, grouped by visit date.
 */
public class FootPrintBeen {

    private List<VisitLog> visit_log;

    public List<VisitLog> getVisit_log() {
        return visit_log;
    }

    public void setVisit_log(List<VisitLog> visit_log) {
        this.visit_log = visit_log;
    }

    /**
     * The goods visited on one date.
     */
    public static class VisitLog {

        private String date;
        /**
         * The visits under this date. The date is only a label string, so two groups with the same
         * date would remain separate entries.
         */
        private List<DataBean> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One visit; visit_id is what del_visit_log deletes by.
         */
        public static class DataBean {

            /**
             * Distinct from goods_id. The same goods_id may appear under more than one date, while
             * visit_id names a single visit record.
             */
            private String visit_id;
            private String goods_id;
            private String goods_name;
            private String goods_remark;
            private String original_img;
            /**
             * exchange_price and exchange_integral are separate text fields. Neither is parsed
             * here, so a row showing both reads both as sent.
             */
            private String exchange_price;
            private String exchange_integral;

            public String getVisit_id() {
                return visit_id;
            }

            public void setVisit_id(String visit_id) {
                this.visit_id = visit_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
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
        }
    }
}
