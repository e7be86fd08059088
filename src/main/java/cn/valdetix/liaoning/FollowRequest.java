/*
 * Volley string request for the add_fav action. getParams encrypts a JSON payload carrying
 * activity.buildPageKey() as fav_goods and the uid with the user key, and sends it as DATA next to
 * the plain SID and SN values.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class FollowRequest extends StringRequest {
	final CommodityDetailsActivity activity;

	FollowRequest(CommodityDetailsActivity commoditydetailsactivity, int i,
			String s, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorlistener) {
		super(i, s, listener, errorlistener);
		activity = commoditydetailsactivity;
	}

	protected Map getParams() {
		String s = NWApplication.getInstance().getPrefs().getUid();
		// buildPageKey is called when Volley asks for the params. If getUid returns null,
		// StringBuilder appends the text null into the payload.
		String s1 = (new StringBuilder(
				"{\"act\":\"add_fav\",\"fav_goods\":\"")).append(
				activity.buildPageKey()).append("\",\"uid\":\"").append(s)
				.append("\"}").toString();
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
