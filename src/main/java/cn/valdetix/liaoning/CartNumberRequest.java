/*
 * Volley string request for the change_cart_num action on the activity's cartId. getParams builds
 * the JSON payload, encrypts it with the user key through RequestEncryptor and returns it as DATA,
 * together with the plain SID and SN values from prefs.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CartNumberRequest extends StringRequest {
	private final int delta;
	final CommodityDetailsActivity activity;

	CartNumberRequest(CommodityDetailsActivity commoditydetailsactivity,
			int i, String s, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorlistener, int j) {
		super(i, s, listener, errorlistener);
		activity = commoditydetailsactivity;
		delta = j;
	}

	protected Map getParams() {
		String s = NWApplication.getInstance().getPrefs().getUid();
		// num is the target quantity rather than the step: a shown count of 3 with delta -1 sends
		// "2". numView itself changes only when CartNumberResponseListener handles the reply.
		StringBuilder stringbuilder = (new StringBuilder(
				"{\"act\":\"change_cart_num\",\"uid\":\"")).append(s)
				.append("\",\"num\":\"")
				.append(delta + activity.numView.getNumber())
				.append("\",\"cart_id\":\"").append(activity.cartId)
				.append("\"}");
		String s1 = stringbuilder.toString();
		String s2 = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getUserKey(), s1);
		HashMap hashmap = new HashMap();
		hashmap.put("SID", NWApplication.getInstance().getPrefs()
				.getSid());
		hashmap.put("SN", NWApplication.getInstance().getPrefs()
				.getSn());
		hashmap.put("DATA", s2);
		return hashmap;
	}
}
