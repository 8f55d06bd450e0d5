/*
 * Bank card details held as a flat holder with one string per form field. Setters only store the
 * value and getters only return it, so nothing here masks or checks the account or the ID number.
 */
package com.velriro.pumeido.model;

/**
 * The user's stored bank card (Home/api.User/bankCardInfo, GET), used to prefill the card form.
 */
public class UserBankDetails {

    private String bank_name;
    private String bank_branch;
    private String bank_region;
    /**
     * account and id_card are kept in full as received; any masking for display is up to the
     * caller.
     */
    private String account;
    private String real_name;
    private String id_card;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getBank_region() {
        return bank_region;
    }

    public void setBank_region(String bank_region) {
        this.bank_region = bank_region;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
