// Stand-in for the Baidu Location SDK (com.baidu.location), which no Maven registry serves: the
// options of a LocationClient. Only the scan span changes what the stand-in does (a span of 1000 ms
// or more repeats the result at that interval; less gives one result per start()); the others tune
// the real positioning engine, which is not here, and are accepted as given.
package com.baidu.location;

public class LocationClientOption {
	/**
	 * Only Battery_Saving exists here; the real enum also has Hight_Accuracy and Device_Sensors.
	 */
	public enum LocationMode {
		Battery_Saving
	}

	int scanSpan;

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setLocationNotify(boolean locationNotify) {
	}

	public void setIgnoreKillProcess(boolean ignoreKillProcess) {
	}

	public void setEnableSimulateGps(boolean enableSimulateGps) {
	}

	public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
	}

	public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
	}
}
