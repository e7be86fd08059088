/*
 * Encodes the page request as a JSON string with the my_order action, the stored uid, the
 * fragment's orderType and its pageNumber. The string is encrypted with the user key and posted as
 * DATA together with SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the current user's orders of the fragment's type, taking the page number from it.
 */
class OrderListRequest extends StringRequest {

	final FinishedOrderFragment fragment;

	OrderListRequest(FinishedOrderFragment finishedOrderFragment, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = finishedOrderFragment;
	}

	/**
	 * The page is read when Volley builds the body, not when the request is created, so it
	 * reflects pageNumber at send time. The response listener increments it only after a page
	 * parses.
	 */
	@Override
	protected Map<String, String> getParams() {
		// POST请求数据
		String params = "{\"act\":\"my_order\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"type\":\"" + fragment.orderType + "\",\"page\":\"" + fragment.pageNumber
				+ "\"}";
		// 提交加密后的json对象
		String base64 = RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getUserKey(),
				params);

		Map<String, String> map = new HashMap<String, String>();
		map.put("SID", NWApplication.getInstance().getPrefs().getSid());
		map.put("SN", NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", base64);

		return map;
	}
}
