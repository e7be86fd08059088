// Stand-in for ShareSDK (cn.sharesdk.framework): the account a platform holds after sign-in (token,
// user id, name, icon, gender), as key/value pairs; empty until put() (which a test calls) fills it.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
	/**
	 * Held in memory only, whereas ShareSDK's PlatformDb keeps the account across restarts.
	 */
	private final HashMap<String, String> values = new HashMap<String, String>();

	/** Keys: token, userID, nickname, icon, gender. */
	public void put(String key, String value) {
		values.put(key, value);
	}

	public String getToken() {
		return values.get("token");
	}

	public String getUserId() {
		return values.get("userID");
	}

	public String getUserName() {
		return values.get("nickname");
	}

	public String getUserIcon() {
		return values.get("icon");
	}

	public String getUserGender() {
		return values.get("gender");
	}

	public void removeAccount() {
		values.clear();
	}
}
