package com.velriro.pumeido.model;

import java.util.List;

/**
 * Wealth page of one tab (Home/api.User/wealth, type "1" balance or "2" electronic coin): the
 * current amount, the pending income and one page of the account log.
 */
public class MyProfit {

    private String amount;
    private String will_get_amount;
    private List<LogListBean> log_list;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWill_get_amount() {
        return will_get_amount;
    }

    public void setWill_get_amount(String will_get_amount) {
        this.will_get_amount = will_get_amount;
    }

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<LogListBean> log_list) {
        this.log_list = log_list;
    }

    /**
     * One log line: what happened, when (add_time in seconds) and the amount as text.
     */
    public static class LogListBean {

        private String title;
        private long add_time;
        private String amount;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
