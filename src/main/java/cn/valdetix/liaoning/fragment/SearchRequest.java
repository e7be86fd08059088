/*
 * Builds the POST fields for one page of the promotion goods list. The pro_goods_list JSON command
 * carries the stored city, fixed type 1 and time_type 3, and fragment.page. It is encrypted with
 * the device key and sent as DATA with SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends StringRequest {
	final HistorySearchFragment fragment;

	SearchRequest(HistorySearchFragment fragment, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		// page is read when Volley builds the body; SearchResponseListener advances it after each
		// successful page.
		String request = "{\"act\":\"pro_goods_list\",\"city\":\""
				+ NWApplication.getInstance().getPrefs().getCity()
				+ "\",\"type\":\"" + "1" + "\",\"time_type\":\""
				+ "3" + "\",\"page\":\"" + fragment.page + "\"}";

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
