/*
 * Pairs one referred buyer with the income earned from them. The nested BuyUserBean says who the
 * buyer is, and the outer object holds the amount; no calculation is done here.
 */
package com.velriro.pumeido.model;

/**
 * Rebate total from one referred buyer (Home/api.Distribute/rebateLogSum): the buyer and the income.
 */
public class RebateLogSum {

    /**
     * The income is text rather than a number, so decimal amounts keep their exact digits. Parse
     * it before adding several incomes together.
     */
    private String income;
    /**
     * This field is null until it is set, so guard getBuy_user() before reading the nickname or
     * head_pic.
     */
    private BuyUserBean buy_user;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public BuyUserBean getBuy_user() {
        return buy_user;
    }

    public void setBuy_user(BuyUserBean buy_user) {
        this.buy_user = buy_user;
    }

    /**
     * The referred buyer.
     */
    public static class BuyUserBean {

        private String user_id;
        private String nickname;
        private String head_pic;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
