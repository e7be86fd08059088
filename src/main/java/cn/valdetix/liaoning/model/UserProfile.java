/*
 * One class serves both delivery addresses and pickup stores. Its fields are set one by one, and
 * the flags are read through isDefault and isChosen.
 */
package cn.valdetix.liaoning.model;

/**
 * Delivery address or pickup store: area (zone), address, address id, name, phone, the default
 * flag, contact person and distance; chosen marks the chosen entry.
 */
public class UserProfile {

	private String zone;
	private String address;
	private String addressId;
	private String name;
	private String phone;
	/**
	 * isDefault and chosen are independent flags, and both start false.
	 */
	private boolean isDefault;
	private String contactPerson;
	/**
	 * Kept as text, so any unit or formatting comes with the value.
	 */
	private String distance;
	private boolean chosen;
	
	public String getZone() {
		return zone;
	}
	
	public void setZone(String zone) {
		this.zone = zone;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getAddressId() {
		return addressId;
	}
	
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	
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
	
	public boolean isDefault() {
		return isDefault;
	}
	
	/**
	 * Named setDefault, though the field is isDefault; isDefault() reads it back.
	 */
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
	
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	public boolean isChosen() {
		return chosen;
	}
	
	public void setChosen(boolean chosen) {
		this.chosen = chosen;
	}
	
}
