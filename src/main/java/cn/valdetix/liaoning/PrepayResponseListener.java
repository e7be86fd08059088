/*
 * Handles the server's reply to a prepay request for the current order. The reply is parsed as
 * JSON, and its status chooses the path. Status 2 shows the payment success dialog straight away.
 * Status 1 carries a prepayResult object, whose fields are copied into a WeChat PayReq and sent
 * through the WeChat SDK. Status 911 shows the login-expired dialog, and any other status toasts
 * the server's msg. The progress dialog is dismissed after every JSON outcome.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

class PrepayResponseListener implements Response.Listener<String> {

	final PostOrderActivity activity;

	private final ProgressDialog dialog;

	PrepayResponseListener(final PostOrderActivity activity, final ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(final String response) {
		this.parseResponse(response);
	}

	public void parseResponse(final String response) {
		String msg;
		JSONObject jobj = null;
		try {
			jobj = new JSONObject(response);
			final int status = jobj.getInt("status");
			// Status 2 needs no further client step, so no payment app is opened.
			if (status == 2) {

				final Dialog dialog = NWApplication.getInstance().createPaymentSuccessDialog(this.activity);
				dialog.show();
			} else if (status == 1) { // launch WeChat pay
				final JSONObject jobj1 = jobj.getJSONObject("prepayResult");
				final PayReq req = new PayReq();
				final IWXAPI msgApi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
				msgApi.registerApp("YOUR_WECHAT_APP_ID");
				// Below the threshold, no request is sent and the user is told WeChat is missing
				// or too old to pay.
				final int wxSdkVersion = msgApi.getWXAppSupportAPI();
				// minimum WeChat API level that supports payment
				if (wxSdkVersion >= 570425345) {
					// Each field is read from prepayResult with getString. A missing key throws
					// JSONException, which skips sendReq and goes to the catch.
					req.appId = jobj1.getString("appid");
					req.partnerId = jobj1.getString("partnerid");
					req.prepayId = jobj1.getString("prepayid");
					req.nonceStr = jobj1.getString("noncestr");
					req.timeStamp = jobj1.getString("timestamp");
					req.packageValue = jobj1.getString("package");
					req.sign = jobj1.getString("sign");
					ToastHelper.makeToast(this.activity, "正在调起支付", Toast.LENGTH_SHORT).show();
					msgApi.sendReq(req);
				} else {
					ToastHelper.makeToast(this.activity, "您未安装微信或您的微信版本不支持支付", Toast.LENGTH_SHORT).show();
				}
			} else if (status == 911) {
				final Dialog dialog1 = NWApplication.getInstance().createLoginExpiredDialog(this.activity);
				dialog1.show();
			} else {
				msg = jobj.getString("msg");
				ToastHelper.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (final JSONException e) {
			e.printStackTrace();

			// jobj is non-null only if the body was valid JSON but a later field was missing. In
			// that case, the server's msg is retried so the user still sees an explanation. If the
			// body was not JSON at all, nothing is shown.
			if (jobj != null) {
				try {
					final int status = jobj.getInt("status");
					msg = jobj.getString("msg");
					ToastHelper.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				} catch (final JSONException e1) {
					e1.printStackTrace();
				}
			}
		}
		// This runs after both the try and the catch, so the progress dialog closes on success and
		// on any JSON failure.
		this.dialog.dismiss();
	}
}
