/*
 * Builds the POST form for deleting the current address. A JSON command with the act address_del,
 * the user's uid and the address id held by the secondary page is encrypted with the user key. It
 * is then sent as DATA next to the SID and SN session fields.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddressDeleteRequest extends StringRequest {
	final EditAdrActivity activity;

	AddressDeleteRequest(EditAdrActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Volley calls getParams when it builds the request body, so the uid, key and address id are
	 * read at send time, not when the request is constructed.
	 */
	@Override
	protected Map<String, String> getParams() {
		String params = "{\"act\":\"address_del\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"address_id\":\""
				+ NWApplication.getInstance().getSecondaryPage().getAddressId()
				+ "\"}";

		String encryptedToken = RequestEncryptor.encrypt(NWApplication
				.getInstance().getPrefs().getUserKey(), params);
		Map<String, String> reqmap = new HashMap<String, String>();
		reqmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		reqmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		reqmap.put("DATA", encryptedToken);
		return reqmap;
	}

}
