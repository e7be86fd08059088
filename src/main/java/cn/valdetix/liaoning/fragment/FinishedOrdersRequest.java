/*
 * Volley request for one page of the user's finished orders. Its form fields are SID and SN from
 * prefs, plus DATA: the JSON command encrypted with the user's key.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FinishedOrdersRequest extends StringRequest {
	final FinishedFragment finishedFragment;

	FinishedOrdersRequest(FinishedFragment finishedFragment1, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		finishedFragment = finishedFragment1;
	}

	/**
	 * Volley calls this when it builds the body, so the page is whatever pageNumber holds at send
	 * time; e.g. uid 8 on page 3 sends {"act":"my_order","uid":"8","type":"5","page":"3"}.
	 */
	@Override
	protected Map getParams() {
		String userId = NWApplication.getInstance().getPrefs().getUid();
		String reqStr = "{\"act\":\"my_order\",\"uid\":\"" + userId + "\",\"type\":\"5\",\"page\":\"" + this.finishedFragment.pageNumber + "\"}";
		String secDataStr = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), reqStr);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", secDataStr);
		return params;
	}
}
