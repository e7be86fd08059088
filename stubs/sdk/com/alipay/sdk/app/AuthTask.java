// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no Maven registry serves: Alipay sign-in.
// There is no Alipay here, so auth() always answers as Alipay does when the user backs out
// (resultStatus 6001), in Alipay's form resultStatus={...};memo={...};result={...}.
package com.alipay.sdk.app;

import android.app.Activity;

public class AuthTask {
	public AuthTask(Activity activity) {
	}

	public String auth(String authInfo, boolean isShowLoading) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
