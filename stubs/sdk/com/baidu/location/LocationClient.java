// Stand-in for the Baidu Location SDK (com.baidu.location), which no Maven registry serves. The
// device's position is what a test set with setDeviceLocation; with none set the device has no
// position, and each result is a failure: TypeCriteriaException (62, "no basis for a fix"),
// latitude/longitude 4.9E-324. start() hands a result to every registered listener on the main
// thread, then again every scan span while the span is 1000 ms or more, until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
	private static BDLocation deviceLocation;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			BDLocation location = deviceLocation;
			if (location == null) {
				location = new BDLocation();
				location.setLocType(BDLocation.TypeCriteriaException);
				location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
			}
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	/** For tests: the device's position from now on (null: none). */
	public static void setDeviceLocation(BDLocation location) {
		deviceLocation = location;
	}

	/**
	 * The context is ignored in this stub; the real client uses it to reach the SDK's positioning
	 * service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(deliver);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}
}
