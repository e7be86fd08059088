// Stand-in for ShareSDK (cn.sharesdk), which no Maven registry serves: the Sina Weibo platform, which
// the app names only by NAME, for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

/**
 * In ShareSDK this class extends Platform; here it only holds NAME.
 */
public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
