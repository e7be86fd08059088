package cn.valdetix.liaoning.model;

/**
 * Coupon or red packet: code is its id, remark its number, quantity its status, minPrice the
 * amount it takes off, maxPrice the order price it needs, selected whether it is usable for this
 * order and enabled whether it is the chosen one; labelText and hint are the picture and word colour.
 */
public class OrderInfo {

	/**
	 * Holds one coupon or red packet in fields whose names come from an order and are reused for
	 * coupon values.
	 */
	private String code;
	private String remark;
	private String title;
	/**
	 * Holds the packet's status code from the server, not a count.
	 */
	private int quantity;
	private String startTime;
	private String endTime;
	/**
	 * Example: a packet taking 10 off orders of 100 or more has minPrice 10.0 and maxPrice 100.0.
	 */
	private double minPrice;
	private double maxPrice;
	/**
	 * selected and enabled both start false. selected means usable for this order, and enabled
	 * means it is the chosen one.
	 */
	private boolean selected;
	private String labelText;
	private String hint;
	private boolean enabled;
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public double getMinPrice() {
		return minPrice;
	}
	
	public void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}
	
	public double getMaxPrice() {
		return maxPrice;
	}
	
	public void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}
	
	/**
	 * getSelected, not isSelected, is the reader for the usable flag.
	 */
	public boolean getSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}
	
	public void setHint(String hint) {
		this.hint = hint;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
}
