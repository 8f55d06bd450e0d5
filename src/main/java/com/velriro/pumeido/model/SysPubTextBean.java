/*
 * Holds two text values, point and pv, behind plain accessors; both are null until set.
 */
package com.velriro.pumeido.model;

public class SysPubTextBean {
	private String point;
	private String pv;
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getPv() {
		return pv;
	}
	public void setPv(String pv) {
		this.pv = pv;
	}

}
