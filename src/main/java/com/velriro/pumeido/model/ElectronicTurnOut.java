package com.velriro.pumeido.model;

/**
 * Electronic-coin balances from api.User/exchangeElectronicNew and transferElectronicNew: the
 * coin balance and the account money, both as text.
 */
public class ElectronicTurnOut {

    private String user_electronic;
    private String user_money;

    public String getUser_electronic() {
        return user_electronic;
    }

    public void setUser_electronic(String user_electronic) {
        this.user_electronic = user_electronic;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
