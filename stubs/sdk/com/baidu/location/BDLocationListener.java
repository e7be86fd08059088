// Stand-in for the Baidu Location SDK (com.baidu.location), which no Maven registry serves: the
// callback a LocationClient hands each location result to.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
