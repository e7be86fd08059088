/*
 * Holds one points record. getTitle, getPoints, getDate and getSign return typeName, amount,
 * payTime and payType.
 */
package cn.valdetix.liaoning.model;

/**
 * Points record: typeName is its title, amount the points, payTime the date and payType the sign
 * (1 for points gained).
 */
public class PointsItem {

	private String typeName;
	private int amount;
	private String payTime;
	private int payType;
	
	public String getTitle() {
		return typeName;
	}
	
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	public int getPoints() {
		return amount;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public String getDate() {
		return payTime;
	}
	
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	
	/**
	 * Example: payType 1 with amount 20 is a record of 20 points gained.
	 */
	public int getSign() {
		return payType;
	}
	
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
}
