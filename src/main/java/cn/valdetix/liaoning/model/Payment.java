/*
 * Records one payment: order number, pay method and pay time as strings and the amount as a
 * double, with plain getters and setters and no checks.
 */
package cn.valdetix.liaoning.model;

public class Payment {

	private String orderNo;
	private String payMethod;
	private String payTime;
	/**
	 * Stays 0 until setAmount is called.
	 */
	private double amount;
	
	public String getOrderNo() {
		return orderNo;
	}
	
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo; 
	}
	
	public String getPayMethod() {
		return payMethod;
	}
	
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	
	public String getPayTime() {
		return payTime;
	}
	
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	
	public double getAmount() {
		return amount;
	}
	
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
}
