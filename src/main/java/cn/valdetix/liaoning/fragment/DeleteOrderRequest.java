/*
 * Volley request that asks the server to delete one finished order. Its form fields are SID and SN
 * from the stored prefs, plus DATA: a JSON command encrypted with the user's key.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteOrderRequest extends StringRequest {
	final FinishedFragment finishedFragment;

	private final int position;

	DeleteOrderRequest(FinishedFragment finishedFragment1, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener, int pos) {
		super(method, url, listener, errorListener);
		finishedFragment = finishedFragment1;
		position = pos;
	}

	/**
	 * Volley calls this when it builds the request body, so the order at position is read at send
	 * time. Its description holds the comma-joined item ids, e.g. "12,34" gives "ids":"12,34".
	 */
	@Override
	protected Map getParams() {
		String reqStr = "{\"act\":\"del_complete_order\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"ids\":\""
				+ this.finishedFragment.orders.get(position).getDescription() + "\"}";
		String secDataStr = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), reqStr);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", secDataStr);
		return params;
	}
}
