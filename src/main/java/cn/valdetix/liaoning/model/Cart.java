/*
 * Holder for one cart line. Its product and tier list are created with the object and reached only
 * through getters.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

/**
 * One cart line: its product, the product's own tiers (PromotionParam) and rg_limit in total
 * (1 reaches tiers by amount, any other value by quantity). Product and tier list are never null.
 */
public class Cart {

	private Product promotion = new Product();
	private ArrayList items = new ArrayList();
	private int total;
	
	/**
	 * There is no setter, so callers fill the returned Product in place.
	 */
	public Product getPromotion() {
		return promotion;
	}
	
	public ArrayList getItems() {
		return items;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
}
