/*
 * Holds four strings for one reviewable goods line, each with a plain getter and setter and no
 * checks.
 */
package cn.valdetix.liaoning.model;

/**
 * Goods line of an order that can be reviewed.
 */
public class OrderItem {

	private String name;
	private String goodsAttrId;
	private String picUrl;
	private String itemId;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * goodsAttrId and itemId are kept as strings, so compare them with equals.
	 */
	public String getGoodsAttrId() {
		return goodsAttrId;
	}
	
	public void setGoodsAttrId(String goodsAttrId) {
		this.goodsAttrId = goodsAttrId;
	}
	
	public String getPicUrl() {
		return picUrl;
	}
	
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
}
