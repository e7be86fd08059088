/*
 * Pairs a name with an untyped list that starts empty; getItems returns the list itself for
 * callers to fill.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

public class Category {

	private String name;
	private ArrayList items = new ArrayList();
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public ArrayList getItems() {
		return items;
	}
	
}
