// Stand-in for ShareSDK (cn.sharesdk), which no Maven registry serves: the WeChat platform, which
// the app names only by NAME, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

/**
 * In ShareSDK this class extends Platform; here it only holds NAME.
 */
public class Wechat {
	public static final String NAME = "Wechat";
}
