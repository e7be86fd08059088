// Stand-in for the Baidu Location SDK (com.baidu.location), which no Maven registry serves: one
// location result. getLocType() is the SDK's result code (the Type constants); a failed result has
// latitude and longitude 4.9E-324 (Double.MIN_VALUE), as the real SDK reports them. A test builds a
// fix with the setters and hands it to LocationClient.setDeviceLocation.
package com.baidu.location;

import java.util.List;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkException = 63;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	private String time;
	private int locType;
	private double latitude = Double.MIN_VALUE;
	private double longitude = Double.MIN_VALUE;
	private double altitude = Double.MIN_VALUE;
	/**
	 * These fields have no setters, so radius, speed, direction, satellite count, operators,
	 * description and POI list keep 0 or null in every fix, whereas the real SDK fills them.
	 */
	private float radius, speed, direction;
	private int satelliteNumber, operators;
	private String addrStr, province, city, locationDescribe;
	private List<Poi> poiList;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getLocType() {
		return locType;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getSpeed() {
		return speed;
	}

	public int getSatelliteNumber() {
		return satelliteNumber;
	}

	public double getAltitude() {
		return altitude;
	}

	public float getDirection() {
		return direction;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public int getOperators() {
		return operators;
	}

	public String getLocationDescribe() {
		return locationDescribe;
	}

	public List<Poi> getPoiList() {
		return poiList;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
