/*
 * Holds one bank record through plain accessors with no checks: an int bank_id, and text for the
 * name, icon, account, a second account form and three money amounts. Amounts keep the sample's
 * two-decimal text, so numeric work needs parsing; for example, new
 * BigDecimal("10.00").compareTo(new BigDecimal("240.88")) is negative.
 */
package com.velriro.pumeido.model;

public class UserBankInformation {

	/**
	 * bank_id : 4
	 * bank_name : 中国农业银行
	 * money_need : 240.88
	 * money_min : 10.00
	 * hand_fee : 10.00
	 */
	private int bank_id;
	private String bank_name;
	private String bank_icon;
	private String account;
	/**
	 * Kept apart from account; nothing here derives one from the other, so each must be set.
	 */
	private String hide_account;
	private String money_need;
	private String money_min;
	private String hand_fee;

	public int getBank_id() {
		return bank_id;
	}

	public void setBank_id(int bank_id) {
		this.bank_id = bank_id;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBank_icon() {
		return bank_icon;
	}

	public void setBank_icon(String bank_icon) {
		this.bank_icon = bank_icon;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getHide_account() {
		return hide_account;
	}

	public void setHide_account(String hide_account) {
		this.hide_account = hide_account;
	}

	public String getMoney_need() {
		return money_need;
	}

	public void setMoney_need(String money_need) {
		this.money_need = money_need;
	}

	public String getMoney_min() {
		return money_min;
	}

	public void setMoney_min(String money_min) {
		this.money_min = money_min;
	}

	public String getHand_fee() {
		return hand_fee;
	}

	public void setHand_fee(String hand_fee) {
		this.hand_fee = hand_fee;
	}
}
