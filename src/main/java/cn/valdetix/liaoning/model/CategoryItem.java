/*
 * Holds an article kind's name and id. getCount returns the cate_id passed to setCount, not a
 * tally.
 */
package cn.valdetix.liaoning.model;

/**
 * Article kind: its name and its cate_id, kept as count.
 */
public class CategoryItem {

	private String name;
	private int count;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
}
