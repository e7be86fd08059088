// Stand-in for ShareSDK (cn.sharesdk.framework), which no Maven registry serves. The real SDK reads
// the platforms' app keys in initSDK and talks to the platforms' apps and servers; here initSDK has
// nothing to read, and getPlatform gives one Platform per name, kept for the process (with its
// PlatformDb), whose share() ends as a test chose (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
	}

	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform();
			platforms.put(name, platform);
		}
		return platform;
	}
}
