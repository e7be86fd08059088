/*
 * Volley string request that asks the server for the area list of one city. When Volley builds the
 * request body it calls getParams, which wraps a small area_list JSON command, encrypted with the
 * device key, in three form fields: SID, SN and DATA.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddressAreaRequest extends StringRequest {
	
	private final String city;
	
	final AddressActivity activity;

	AddressAreaRequest(AddressActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener, String city) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.city = city;
	}

	@Override
	protected Map getParams() {
		String jsonData = "{\"act\":\"area_list\""
				+ ",\"city\":\"" + city + "\"}";	
		
		// Uses the device key here, while the comment and gift card requests encrypt with the user
		// key.
		String encodeString = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), jsonData);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encodeString);
		return params;
	}
}
