package cn.valdetix.liaoning.model;

/**
 * Delivery address or pickup store. The setters carry the reply's fields under other names:
 * avatarUrl is the area (zone), nickname the address id, account the name, email the phone, vip
 * the default flag (b()), city the contact person and realName the distance; verified marks the
 * chosen entry.
 */
public class UserProfile {

	private String zone;
	private String address;
	private String addressId;
	private String name;
	private String phone;
	private boolean vip;
	private String city;
	private String realName;
	private boolean verified;
	
	public String getZone() {
		return zone;
	}
	
	public void setAvatarUrl(String zone) {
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
	
	public void setNickname(String addressId) {
		this.addressId = addressId;
	}
	
	public String getName() {
		return name;
	}
	
	public void setAccount(String name) {
		this.name = name;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setEmail(String phone) {
		this.phone = phone;
	}
	
	public boolean b() {
		return vip;
	}
	
	public void setVip(boolean vip) {
		this.vip = vip;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	public boolean getVerified() {
		return verified;
	}
	
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	
}
