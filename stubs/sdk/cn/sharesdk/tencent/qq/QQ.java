// Stand-in for ShareSDK (cn.sharesdk), which no Maven registry serves: the QQ platform, which
// the app names only by NAME, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

/**
 * In ShareSDK this class extends Platform; here it only holds NAME.
 */
public class QQ {
	public static final String NAME = "QQ";
}
