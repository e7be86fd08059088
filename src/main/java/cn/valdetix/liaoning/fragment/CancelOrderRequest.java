/*
 * Builds the encrypted POST body that asks the server to cancel one order. The JSON holds the
 * cancel_order action, the stored uid and the order's oid. It is encrypted with the user key and
 * goes out as DATA next to SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CancelOrderRequest extends StringRequest {

	final FinishedOrderFragment fragment;
	private final int position;

	CancelOrderRequest(FinishedOrderFragment finishedOrderFragment,
			int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int position) {
		super(method, url, listener, errorListener);
		this.fragment = finishedOrderFragment;
		this.position = position;
	}

	@Override
	protected Map<String, String> getParams() {
		// POST请求数据
		String params = "{\"act\":\"cancel_order\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"oid\":\"" + fragment.orders.get(position).getTitle() + "\"}";
		// 提交加密后的json对象
		String base64 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), params);

		Map<String, String> map = new HashMap<String, String>();
		map.put("SID", NWApplication.getInstance().getPrefs().getSid());
		map.put("SN", NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", base64);

		return map;
	}
}
