/*
 * Volley string request for the my_order action with a fixed type of 4 and the activity's current
 * page, encrypted with the user key and sent with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class OrderListRequest extends StringRequest {
	final CommentActivity activity;

	OrderListRequest(CommentActivity commentactivity, int i, String s,
			com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorlistener) {
		super(i, s, listener, errorlistener);
		activity = commentactivity;
	}

	protected Map getParams() {
		String s = NWApplication.getInstance().getPrefs().getUid();
		// page is read when Volley builds the body, so the request carries the page value at send
		// time, not at construction.
		String s1 = (new StringBuilder(
				"{\"act\":\"my_order\",\"uid\":\"")).append(s)
				.append("\",\"type\":\"4\",\"page\":\"")
				.append(activity.page).append("\"}").toString();
		// The JSON payload is sent encrypted in the DATA field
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
