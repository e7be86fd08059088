/*
 * Holds one gift card. getTitle and getAmount return name and price, and isAvailable returns
 * usable.
 */
package cn.valdetix.liaoning.model;

/**
 * Gift card of an order: name is its title, price the amount it takes off, status 0 for a card
 * that can not be used yet, selected the chosen card, productName and endTime what the list shows
 * beside the amount and as expiry.
 */
public class GiftCard {

	private String id;
	private String cardNo;
	private String name;
	private double price;
	private String endTime;
	private int status;
	private String productName;
	/**
	 * usable and selected start false until their setters are called.
	 */
	private boolean usable;
	private boolean selected;
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getCardNo() {
		return cardNo;
	}
	
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
	public String getTitle() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Amount taken off, as a double, for example 50.0 for a card worth 50.
	 */
	public double getAmount() {
		return price;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * 0 marks a card not yet usable. The old card list stores the server's status here unchanged.
	 */
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	/**
	 * Reads usable, which is set separately from status; nothing here keeps the two in step.
	 */
	public boolean isAvailable() {
		return usable;
	}
	
	public void setUsable(boolean usable) {
		this.usable = usable;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
