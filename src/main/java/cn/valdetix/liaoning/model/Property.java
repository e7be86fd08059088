/*
 * Holds a name, a label and an int level as plain mutable fields with no checks; the strings start
 * null and the level 0.
 */
package cn.valdetix.liaoning.model;

public class Property {

	private String name;
	private int level;
	private String label;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
}
