// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no Maven registry serves (Maven
// Central's io.github.jpush:jiguang-sdk is JPush's server-side REST client). There is no push
// service here: the device never registers, so the registration ID stays "" (the real SDK's answer
// before registration) and no push broadcast is ever sent. The ACTION_ and EXTRA_ names are the
// SDK's public broadcast actions and extras, which the app's NWReceiver reads.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static boolean debugMode;

	/**
	 * Here the flag only decides whether init writes its one log line, whereas the real SDK's
	 * debug mode turns on its own detailed logging.
	 */
	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		if (debugMode) {
			Log.d("JPush", "init " + context.getPackageName() + ": no push service, not registering");
		}
	}

	/** Removes the notifications shown for this app (all of them come from push). */
	public static void clearAllNotifications(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	public static String getRegistrationID(Context context) {
		return "";
	}
}
