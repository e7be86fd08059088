/*
 * Holds a user's name, phone, address, city, zip code and level as plain mutable fields with no
 * validation; the strings start null and the level 0.
 */
package cn.valdetix.liaoning.model;

public class Profile {
	
	private String name;
	private String phone;
	private String address;
	private String city;
	private String zipCode;
	private int level;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getCity() {
		return city;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public String getZipCode() {
		return zipCode;
	}
	
	/**
	 * Stores the given code as zipCode unchanged.
	 */
	public void setZipCode(String code) {
		this.zipCode = code;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
}
