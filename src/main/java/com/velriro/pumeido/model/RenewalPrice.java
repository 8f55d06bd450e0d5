/*
 * Holds a price breakdown for an order, all as strings: goods fee, shipping, coupon, promotion,
 * electronic and point amounts, the amount due, points given and pv. It also holds one
 * OrderGoodsBean and a list of exchange goods, both typed by GetOrderInformation's nested beans.
 * Nothing here adds up or checks the parts, and order_amount is whatever was stored. The sample
 * mixes two-decimal text (85.00) with bare integers (85), so amounts must be parsed before they
 * are compared or summed.
 */
package com.velriro.pumeido.model;

import java.util.List;

public class RenewalPrice {

	/**
	 * goods_fee : 85.00
	 * shipping_price : 0.00
	 * coupon_price : 0.00
	 * prom_price : 0.00
	 * electronic_price : 0.00
	 * pay_points : 0.00
	 * order_amount : 85
	 * spare_pay_points : 0.00
	 * give_integral : 0
	 * free_shipping_price : 0.00
	 * order_pv : 10
	 */

	private String goods_fee;
	/**
	 * Money is kept as text: "0.00" and "0" differ under equals though both parse to zero, so
	 * compare parsed numbers, not strings.
	 */
	private String shipping_price;
	private String coupon_price;
	private String prom_price;
	private String electronic_price;
	/**
	 * A String here, while IntegralDetails keeps pay_points as an int, so convert before mixing
	 * the two.
	 */
	private String pay_points;
	private String order_amount;
	private String spare_pay_points;
	private String give_integral;
	private String free_shipping_price;

	public String getOrder_pv() {
		return order_pv;
	}

	public void setOrder_pv(String order_pv) {
		this.order_pv = order_pv;
	}

	/**
	 * Declared after its accessors; it is text like the prices, and a whole number (10) in the
	 * sample.
	 */
	private String order_pv;

	public String getProm_title_data() {
		return prom_title_data;
	}

	public void setProm_title_data(String prom_title_data) {
		this.prom_title_data = prom_title_data;
	}

	public List<GetOrderInformation.ExchangeGoodsBean> getExchange_goods() {
		return exchange_goods;
	}

	public void setExchange_goods(List<GetOrderInformation.ExchangeGoodsBean> exchange_goods) {
		this.exchange_goods = exchange_goods;
	}

	private String prom_title_data;
	/**
	 * Elements are GetOrderInformation.ExchangeGoodsBean; the inner ExchangeGoods class below is a
	 * different type and cannot be put in this list.
	 */
	private List<GetOrderInformation.ExchangeGoodsBean> exchange_goods;



	/**
	 * A single OrderGoodsBean, not a list, and null until set.
	 */
	private GetOrderInformation.OrderGoodsBean order_goods;
	/**
	 * Text like the other amounts; nothing here relates these fields to electronic_price.
	 */
	private String electronic_limit;
	private String user_electronic;
	private String weight;

	public GetOrderInformation.OrderGoodsBean getOrder_goods() {
		return order_goods;
	}

	public void setOrder_goods(GetOrderInformation.OrderGoodsBean order_goods) {
		this.order_goods = order_goods;
	}


	public String getElectronic_limit() {
		return electronic_limit;
	}

	public void setElectronic_limit(String electronic_limit) {
		this.electronic_limit = electronic_limit;
	}

	public String getUser_electronic() {
		return user_electronic;
	}

	public void setUser_electronic(String user_electronic) {
		this.user_electronic = user_electronic;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getGoods_fee() {
		return goods_fee;
	}

	public void setGoods_fee(String goods_fee) {
		this.goods_fee = goods_fee;
	}

	public String getShipping_price() {
		return shipping_price;
	}

	public void setShipping_price(String shipping_price) {
		this.shipping_price = shipping_price;
	}

	public String getCoupon_price() {
		return coupon_price;
	}

	public void setCoupon_price(String coupon_price) {
		this.coupon_price = coupon_price;
	}

	public String getProm_price() {
		return prom_price;
	}

	public void setProm_price(String prom_price) {
		this.prom_price = prom_price;
	}

	public String getElectronic_price() {
		return electronic_price;
	}

	public void setElectronic_price(String electronic_price) {
		this.electronic_price = electronic_price;
	}

	public String getPay_points() {
		return pay_points;
	}

	public void setPay_points(String pay_points) {
		this.pay_points = pay_points;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getSpare_pay_points() {
		return spare_pay_points;
	}

	public void setSpare_pay_points(String spare_pay_points) {
		this.spare_pay_points = spare_pay_points;
	}

	public String getGive_integral() {
		return give_integral;
	}

	public void setGive_integral(String give_integral) {
		this.give_integral = give_integral;
	}

	public String getFree_shipping_price() {
		return free_shipping_price;
	}

	public void setFree_shipping_price(String free_shipping_price) {
		this.free_shipping_price = free_shipping_price;
	}


	/**
	 * An inner, not static, class: an instance needs an enclosing RenewalPrice, made as
	 * renewal.new ExchangeGoods(), and it holds a reference to that object. Its constructor
	 * therefore has no no-argument form.
	 */
	public class ExchangeGoods{
		/**
		 * goods_id is text here, while RecommendModel keeps goods_id as an int.
		 */
		private String goods_id;
		private String goods_name;
		private String goods_remark;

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

		public int getGoods_num() {
			return goods_num;
		}

		public void setGoods_num(int goods_num) {
			this.goods_num = goods_num;
		}

		private String original_img;

		/**
		 * The only numeric field in this class; it reads 0 until set.
		 */
		private int goods_num;
	}


}
