/*
 * Supplies the POST fields for the home page ad request. When Volley builds the body, it embeds
 * the stored city and the fragment's current page in a get_page_ad JSON command. It encrypts the
 * command with the device key and sends it as DATA with the SID and SN values.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the encrypted page-ad query for the stored city and fragment.page.
 */
class PageAdRequest extends StringRequest {
	final HomePageFragment fragment;

	PageAdRequest(HomePageFragment fragment, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		// fragment.page is read at body-build time, so changing it before the request is sent
		// changes the page queried.
		String request = "{\"act\":\"get_page_ad\",\"city\":\""
				+ NWApplication.getInstance().getPrefs().getCity()
				+ "\",\"page\":\"" + fragment.page + "\"}";

		request = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), request);

		Map<String, String> map = new HashMap<String, String>();
		map.put("SID",
				NWApplication.getInstance().getPrefs().getSid());
		map.put("SN",
				NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", request);
		return map;
	}
}
