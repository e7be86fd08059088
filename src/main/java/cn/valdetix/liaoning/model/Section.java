/*
 * Pairs a name with an untyped list that starts empty; getItems returns the list itself, so
 * callers add to it directly.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

public class Section {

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
