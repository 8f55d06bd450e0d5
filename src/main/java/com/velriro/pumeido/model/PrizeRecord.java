/*
 * Holds one reward-record response: three totals at the top level and a list of RewardList
 * entries, each a single reward with its title, category, reward text and time. The totals and the
 * list are stored independently, so nothing here recomputes a total from the entries.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Task reward records (Home/api.User/userTaskReward): the totals won and the list of rewards
 * (create_time in seconds).
 */
public class PrizeRecord {

    private int integral;
    /**
     * This field is text while integral and coupon are ints, so it can carry a decimal amount such
     * as "12.50" without rounding. Parse it before doing any arithmetic with it.
     */
    private String electronic;
    private int coupon;
    /**
     * This field is null, not an empty list, until it is set, so check it before iterating.
     */
    private List<RewardList> reward_list;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public List<RewardList> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<RewardList> reward_list) {
        this.reward_list = reward_list;
    }

    /**
     * One reward received.
     */
    public static class RewardList {

        private String title;
        private String cate_name;
        private String reward;
        /**
         * The value is in seconds, so multiply by 1000L for millisecond time APIs; for example,
         * 86400 becomes 86400000. The long type keeps that product from overflowing an int.
         */
        private long create_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
