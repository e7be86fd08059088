/*
 * Volley string request that submits a coupon number for the current user. getParams builds a JSON
 * string with the action, the user id and the coupon number, and encrypts it with the stored user
 * key. It then sends the result as form field DATA next to the stored SID and SN values.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CouponReceiveRequest extends StringRequest {
	final MyCouponActivity activity;

	private final String couponNo;

	CouponReceiveRequest(final MyCouponActivity activity, final int method,
			final String url, final Listener<String> listener,
			final ErrorListener errorListener, final String couponNo) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.couponNo = couponNo;
	}

	@Override
	protected Map<String, String> getParams() {
		// 用户输入的券号需转义后再拼入JSON
		String data = "{\"act\":\"receive_coupons\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"coupons_no\":" + JSONObject.quote(this.couponNo) + "}";
		// Encryption runs on the complete JSON string, so DATA carries only the encrypted text,
		// not the plain fields.
		data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
				.getUserKey(), data);
		// Volley calls getParams when it builds the body, so these values come from the
		// preferences at send time, not at construction.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", data);
		return params;
	}
}
