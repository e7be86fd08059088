/*
 * Builds the form body for the try_eat_list call. The JSON carries only the stored city id and is
 * encrypted with the device key rather than the user key. It is sent as DATA beside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class ForetasteRequest extends StringRequest {

	final ForetasteActivity activity;

	/**
	 * i and s are the HTTP method and URL passed to StringRequest; Volley reads getParams when it
	 * writes the body.
	 */
	ForetasteRequest(ForetasteActivity foretasteActivity, int i, String s, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(i, s, listener, errorListener);
		this.activity = foretasteActivity;
	}

	@Override
	protected Map<String, String> getParams() {
		String jsonString = "{\"act\":\"try_eat_list\",\"city\":\""
				+ NWApplication.getInstance().getPrefs().getCityId() + "\"}";
		String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), jsonString);
		Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", data);
		return params;
	}
}
