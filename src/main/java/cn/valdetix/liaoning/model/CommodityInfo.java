/*
 * The getter and field names do not describe the values, so read them by the class comment's map.
 * Both lists are created with the object and are never null.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

/**
 * A promotion group of the cart: its lines (Cart) in images and its tiers (PromotionParam) in
 * comments. pageNo is rg_type (1 reduction, else gift), pageSize rg_limit (1 by amount, else by
 * count), rating and sortOrder the gift step by amount and by count, remark the gift name.
 */
public class CommodityInfo {

	private ArrayList images = new ArrayList();
	private ArrayList comments = new ArrayList();
	private String name;
	private int pageNo;
	private int pageSize;
	private double rating;
	private int sortOrder;
	private String remark;
	
	/**
	 * images holds Cart objects despite its name. Because the ArrayList is raw, nothing checks the
	 * element type.
	 */
	public ArrayList getImages() {
		return images;
	}
	
	public ArrayList getComments() {
		return comments;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Example: pageNo 2, pageSize 2 and sortOrder 3 describe a gift group reached by count, one
	 * gift for each 3 items.
	 */
	public int getPageNo() {
		return pageNo;
	}
	
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	/**
	 * rating is a double because it is an amount step, while sortOrder, the count step, is an int.
	 */
	public double getRating() {
		return rating;
	}
	
	public void setRating(double rating) {
		this.rating = rating;
	}
	
	public int getSortOrder() {
		return sortOrder;
	}
	
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
