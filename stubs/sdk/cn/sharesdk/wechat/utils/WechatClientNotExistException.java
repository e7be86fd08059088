// Stand-in for ShareSDK (cn.sharesdk.wechat.utils): the error a WeChat share ends with when
// WeChat is not installed (a test hands it to Platform.setShareOutcome).
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
