/*
 * Sends a cancel-favorite request for the activity's current favorite record. getParams builds
 * JSON with act cancel_fav, the stored uid, the activity's followId as fav_id and all set to 0. It
 * encrypts that JSON with the user key and returns it as DATA together with the SID and SN prefs.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CancelFavoriteRequest2 extends
		StringRequest {
	final LeadupContentActivity activity;

	CancelFavoriteRequest2(
			LeadupContentActivity activity2,
			int method, String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		activity = activity2;
	}

	@Override
	protected Map<String, String> getParams() {
		// followId is read when Volley builds the body; a null followId is concatenated as the
		// text "null".
		String value = "{\"act\":\"cancel_fav\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs()
						.getUid() + "\",\"fav_id\":\"" + activity.followId
				+ "\",\"all\":\"0\"}";
		Map<String, String> jsonRequest = new HashMap<>();
		String encryValue = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
				.getUserKey(), value);
		jsonRequest.put(
				"SID",
				NWApplication.getInstance().getPrefs().getSid());
		jsonRequest.put("SN",
				NWApplication.getInstance().getPrefs().getSn());
		jsonRequest.put("DATA", encryValue);
		return jsonRequest;
	}
}
