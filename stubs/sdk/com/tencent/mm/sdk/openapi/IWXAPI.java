// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk.openapi): the app's handle on the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** The Open SDK level of the installed WeChat; 0 when WeChat is not installed. */
	int getWXAppSupportAPI();

	boolean sendReq(PayReq req);
}
