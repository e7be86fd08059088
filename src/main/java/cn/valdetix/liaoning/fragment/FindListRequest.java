/*
 * Volley request for one page of the discover list. Its form fields are SID and SN from prefs,
 * plus DATA: the JSON command encrypted with the device key. No uid is sent.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FindListRequest extends StringRequest {
	final FindFragment findFragment;

	FindListRequest(FindFragment findFragment1, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		findFragment = findFragment1;
	}

	@Override
	protected Map getParams() {
		String reqStr;
		// A selectedIndex of -1 means no category filter, so kind_id is left out; e.g. page 2 with
		// category 5 sends {"act":"discover_list","page":"2","kind_id":"5"}.
		if (this.findFragment.selectedIndex == -1) {
			reqStr = "{\"act\":\"discover_list\",\"page\":\""
					+ this.findFragment.pageNumber + "\"}";
		} else {
			reqStr = "{\"act\":\"discover_list\",\"page\":\""
					+ this.findFragment.pageNumber + "\",\"kind_id\":\""
					+ this.findFragment.selectedIndex + "\"}";
		}
		String secDataStr = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), reqStr);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", secDataStr);
		return params;
	}
}
