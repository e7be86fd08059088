/*
 * Volley request that pays order orderId. getParams builds a small JSON string with the pay type,
 * uid and order id, encrypts it with the user key, and sends it as DATA alongside SID and SN.
 * Volley calls getParams when it builds the body, so the activity's choices are read at send time.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class OrderPayRequest extends StringRequest {
	final PostOrderActivity activity;

	OrderPayRequest(final PostOrderActivity activity, final int method, final String url, final Response.Listener<String> listener,
			final Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		int orderPayType;
		// The pay type is 1 when balance is ticked and 2 otherwise. For example, with balance
		// ticked, uid "7" and oid "42", the plaintext is
		// {"order_pay_type":"1","uid":"7","oid":"42"}.
		if (this.activity.balanceChecked) {
			orderPayType = 1;
		} else {
			orderPayType = 2;
		}
		final String dataMap = "{\"order_pay_type\":\"" + orderPayType + "\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid() + "\",\"oid\":\"" + this.activity.orderId + "\"}";
		final String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), dataMap);
		final Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", data);
		return params;
	}
}
