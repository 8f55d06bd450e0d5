/*
 * One page of withdrawal records: a list wrapper around ListBean entries in which every field is a
 * string. Status codes and the second stamp stay raw, so turning them into text or dates is left
 * to callers.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * A page of withdrawal records (Home/api.User/withdrawal, GET).
 */
public class Withdrawal {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One withdrawal: status "-1".."3", add_time a second stamp as a string.
     */
    public static class ListBean {

        private String bank_name;
        private String amount;
        private String status;
        /**
         * add_time counts seconds, so a millisecond-based time needs the parsed value multiplied
         * by 1000; for example "90" becomes 90000 ms.
         */
        private String add_time;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
