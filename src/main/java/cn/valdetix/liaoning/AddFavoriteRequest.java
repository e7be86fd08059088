/*
 * Builds the body of a Volley string request that adds the current item to the user's favorites.
 * getParams puts act add_fav, the activity's share key and the stored uid into a JSON string. It
 * encrypts that string with the user key through RequestEncryptor and returns it as DATA, next to
 * the SID and SN values from the application prefs.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddFavoriteRequest extends StringRequest {
	final LeadupContentActivity activity;

	AddFavoriteRequest(LeadupContentActivity activity2, int method,
			String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		activity = activity2;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley calls getParams when it encodes the body, so the share key and uid are read at
		// send time, not when the request is constructed.
		String value = "{\"act\":\"add_fav\",\"fav_goods\":\""
				+ activity.getShareKey() + "\"," + "\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid() + "\"}";
		Map<String, String> jsonRequest = new HashMap<>();
		String encryValue = RequestEncryptor.encrypt(NWApplication
				.getInstance().getPrefs()
				.getUserKey(), value);
		jsonRequest.put("SID", NWApplication.getInstance().getPrefs().getSid());
		jsonRequest.put("SN", NWApplication.getInstance().getPrefs().getSn());
		jsonRequest.put("DATA", encryValue);
		return jsonRequest;
	}
}
