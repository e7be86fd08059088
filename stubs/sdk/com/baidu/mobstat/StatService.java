// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), which no Maven registry serves. The real
// SDK times sessions and pages and uploads them to Baidu's statistics service; there is no such
// service here, so these calls record nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(Context context, String pageName) {
	}

	public static void onPageEnd(Context context, String pageName) {
	}

	public static void setSessionTimeOut(int seconds) {
	}

	public static void setLogSenderDelayed(int seconds) {
	}

	public static void setDebugOn(boolean debugOn) {
	}
}
