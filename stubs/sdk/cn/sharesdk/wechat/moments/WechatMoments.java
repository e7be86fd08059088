// Stand-in for ShareSDK (cn.sharesdk), which no Maven registry serves: the WeChat Moments platform, which
// the app names only by NAME, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

/**
 * In ShareSDK this class extends Platform; here it only holds NAME.
 */
public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
