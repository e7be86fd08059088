// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk.openapi), which no Maven registry serves in
// this package. The API looks for the WeChat app (package com.tencent.mm) on the device: its Open SDK
// level is the int meta-data com.tencent.mm.BuildInfo.OPEN_SDK_VERSION of that package (0 when it is
// not installed), and sendReq hands a complete pay request to WeChat's launch activity. No pay result
// ever comes back (the app has no WXPayEntryActivity), so nothing here is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	private static final String WECHAT = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			private boolean registered;

			@Override
			public boolean registerApp(String id) {
				// The id, like createWXAPI's appId, is ignored here; the real registerApp
				// registers it with WeChat.
				registered = getWXAppSupportAPI() > 0;
				return registered;
			}

			@Override
			public int getWXAppSupportAPI() {
				try {
					ApplicationInfo info = context.getPackageManager().getApplicationInfo(WECHAT,
							PackageManager.GET_META_DATA);
					return info.metaData == null ? 0 : info.metaData.getInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION");
				} catch (PackageManager.NameNotFoundException e) {
					return 0;
				}
			}

			@Override
			public boolean sendReq(PayReq req) {
				Intent wechat = context.getPackageManager().getLaunchIntentForPackage(WECHAT);
				if (!registered || wechat == null || isEmpty(req.appId) || isEmpty(req.partnerId)
						|| isEmpty(req.prepayId) || isEmpty(req.nonceStr) || isEmpty(req.timeStamp)
						|| isEmpty(req.packageValue) || isEmpty(req.sign)) {
					return false;
				}
				wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				wechat.putExtra("appId", req.appId).putExtra("partnerId", req.partnerId)
						.putExtra("prepayId", req.prepayId).putExtra("nonceStr", req.nonceStr)
						.putExtra("timeStamp", req.timeStamp).putExtra("packageValue", req.packageValue)
						.putExtra("sign", req.sign);
				// Only WeChat's launch screen opens, with the request as plain extras, unlike the
				// real SDK's own message protocol.
				context.startActivity(wechat);
				return true;
			}
		};
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
