// Stand-in for ShareSDK (cn.sharesdk.wechat.utils): the error a WeChat share ends with when
// the installed WeChat is too old to share to Moments (a test hands it to Platform.setShareOutcome).
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Throwable {
}
