/*
 * Pairs an int point balance with a list of AccountLog entries, each holding an id, a point
 * amount, a title and an add time. Both levels are plain accessors with no checks, and account_log
 * stays null until set.
 */
package com.velriro.pumeido.model;

import java.util.List;

public class IntegralDetails {

    private int user_pay_points;
    private List<AccountLog> account_log;

    public int getUser_pay_points() {
        return user_pay_points;
    }

    public void setUser_pay_points(int user_pay_points) {
        this.user_pay_points = user_pay_points;
    }

    public List<AccountLog> getAccount_log() {
        return account_log;
    }

    public void setAccount_log(List<AccountLog> account_log) {
        this.account_log = account_log;
    }

    public static class AccountLog {

        private int log_id;
        /**
         * Stored as given, with no sign or range check.
         */
        private int pay_points;
        private String title;
        /**
         * A long, so values above Integer.MAX_VALUE (2147483647) fit without overflow; its unit is
         * whatever the setter receives.
         */
        private long add_time;


        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }


        public int getPay_points() {
            return pay_points;
        }

        public void setPay_points(int pay_points) {
            this.pay_points = pay_points;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

    }
}
