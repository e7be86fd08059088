/*
 * Pairs a display name with a value and a selection flag that starts false, all as plain mutable
 * fields.
 */
package cn.valdetix.liaoning.model;

public class Option {

	private String name;
	private String value;
	private boolean selected = false;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
