// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which no Maven registry serves in this
// package: a WeChat Pay request, filled from the shop server's prepay result.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
}
