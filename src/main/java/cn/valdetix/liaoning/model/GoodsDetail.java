/*
 * Holds one order summary in fields named after a goods page. Read each getter by the class
 * comment's map, not by its name.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

/**
 * Order summary in the order lists: title holds oid, imageUrl order_no, price total_price, stock
 * order_type, sold goods_count, level order_status, minAmount rest_second, maxAmount gb_status,
 * description the item ids and options the item pictures (Product).
 */
public class GoodsDetail {

	private String title;
	private String imageUrl;
	/**
	 * Holds total_price as a double.
	 */
	private double price;
	private int stock;
	private int sold;
	private int level;
	/**
	 * An int count of seconds from rest_second, for example 3600 for one hour left.
	 */
	private int minAmount;
	private int maxAmount;
	/**
	 * A single String carrying the item ids, not a list.
	 */
	private String description;
	/**
	 * The only typed list in the model. It is created with the object and filled in place with one
	 * Product per pictured item.
	 */
	private ArrayList<Product> options = new ArrayList<Product>();
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public int getStock() {
		return stock;
	}
	
	public void setStock(int stock) {
		this.stock = stock;
	}
	
	public int getSold() {
		return sold;
	}
	
	public void setSold(int sold) {
		this.sold = sold;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getMinAmount() {
		return minAmount;
	}
	
	public void setMinAmount(int minAmount) {
		this.minAmount = minAmount;
	}
	
	public int getMaxAmount() {
		return maxAmount;
	}
	
	public void setMaxAmount(int maxAmount) {
		this.maxAmount = maxAmount;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public ArrayList<Product> getOptions() {
		return options;
	}
	
}
