// Stand-in for ShareSDK (cn.sharesdk), which no Maven registry serves: the QQ Zone platform, which
// the app names only by NAME, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

/**
 * In ShareSDK this class extends Platform; here it only holds NAME.
 */
public class QZone {
	public static final String NAME = "QZone";
}
