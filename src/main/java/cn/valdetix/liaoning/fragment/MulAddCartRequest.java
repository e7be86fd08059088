/*
 * Volley request that adds all the items of one finished order to the cart. Its form fields are
 * SID and SN from prefs, plus DATA: the JSON command encrypted with the user's key.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MulAddCartRequest extends StringRequest {
	final FinishedFragment finishedFragment;

	private final int position;

	MulAddCartRequest(FinishedFragment finishedFragment1, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener, int pos) {
		super(method, url, listener, errorListener);
		finishedFragment = finishedFragment1;
		position = pos;
	}

	/**
	 * Read when Volley builds the body, so the order at position supplies its comma-joined item
	 * ids at send time; e.g. "12,34" gives "item_ids":"12,34".
	 */
	@Override
	protected Map getParams() {
		String reqStr = "{\"act\":\"mul_add_cart\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"item_ids\":\""
				+ this.finishedFragment.orders.get(position).getDescription() + "\"}";
		String secDataStr = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), reqStr);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", secDataStr);
		return params;
	}
}
