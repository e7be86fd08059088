/*
 * Holds one gift group. getGroupId and getType return proId and allGive, named for how the group
 * is used.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

/**
 * Gift group of an order: pro_id, all_give as type (1 gives every gift, 0 lets the user choose),
 * most_give (how many gifts must be chosen) and the gift products (Product).
 */
public class Cart3 {

	private int proId;
	private int allGive;
	private int mostGive;
	private ArrayList goodsList = new ArrayList();
	
	public int getGroupId() {
		return proId;
	}
	
	public void setProId(int proId) {
		this.proId = proId;
	}
	
	public int getType() {
		return allGive;
	}
	
	public void setAllGive(int allGive) {
		this.allGive = allGive;
	}
	
	public int getMostGive() {
		return mostGive;
	}
	
	public void setMostGive(int mostGive) {
		this.mostGive = mostGive;
	}
	
	/**
	 * The list is created with the object and is never null. Callers add gift products to the
	 * returned list directly.
	 */
	public ArrayList getGoodsList() {
		return goodsList;
	}
	
}
