/*
 * Holds one region for the region picker. The field names describe a contact, while the values are
 * region data.
 */
package cn.valdetix.liaoning.model;

/**
 * Region entry: name is region_name, address holds region_id, email parent_id and type
 * key_city (1 for a city that is picked directly).
 */
public class ContactInfo {

	private String name;
	private String address;
	private String email;
	private int type;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * 1 marks a key city. Any other value, including the default 0 when unset, is an ordinary
	 * region.
	 */
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
}
