// Stand-in for the AppKeFu customer-service chat SDK (com.appkefu.lib), which no Maven registry
// serves. The real SDK logs a visitor in to AppKeFu's chat server and opens its own chat screen;
// neither the server nor that screen is here, so both calls only log.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.util.Log;

public class KFAPIs {
	private static final String TAG = "KFAPIs";

	public static void visitorLogin(Context context) {
		Log.i(TAG, "visitorLogin: no customer-service server");
	}

	/** callback: the real SDK's KFCallBack; the app passes null. */
	public static void startChat(Context context, String workgroupName, String title, String extraMessage,
			boolean showGoodsInfo, int defaultRequestMessageCount, String agentAvatar, String userAvatar,
			boolean showRobotAnswer, boolean forceRate, Object callback) {
		Log.i(TAG, "startChat " + workgroupName + ": no customer-service chat screen");
	}
}
