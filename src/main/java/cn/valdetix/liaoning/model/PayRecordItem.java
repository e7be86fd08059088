/*
 * Holds one balance record with plain getters and setters. amount is a double, and payTime is kept
 * as text.
 */
package cn.valdetix.liaoning.model;

/**
 * Balance record: remark, amount, time and pay type.
 */
public class PayRecordItem {

	private String remark;
	private double amount;
	private String payTime;
	private int payType;
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public double getAmount() {
		return amount;
	}
	
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public String getPayTime() {
		return payTime;
	}
	
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	
	/**
	 * payType is an int code that this class does not interpret.
	 */
	public int getPayType() {
		return payType;
	}
	
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
}
