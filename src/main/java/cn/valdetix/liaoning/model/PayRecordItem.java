package cn.valdetix.liaoning.model;

/**
 * Balance record: remark, amount, time and pay type.
 */
public class PayRecordItem {

	private String remark;
	private double amount;
	private String payTime;
	private int payType;
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
}
