/*
 * Volley string request whose form parameters carry an encrypted get_page_ad command for the
 * stored city and the fragment's current page. The stored SID and SN values are sent next to it
 * unencrypted.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

 class PageAdRequest2 extends StringRequest {
	final HomePageFragment fragment;
	PageAdRequest2(HomePageFragment paramHomePageFragment, int paramInt,
			String paramString, Response.Listener<String> paramListener,
			Response.ErrorListener paramErrorListener) {
		super(paramInt, paramString, paramListener, paramErrorListener);
		fragment = paramHomePageFragment;
	}

	@Override
	protected Map<String, String> getParams() {
		// page is read when Volley builds the request body, not at construction. Example: page 2
		// gives "page":"2" in the JSON.
		String str1 = "{\"act\":\"get_page_ad\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"page\":\"" + this.fragment.page
				+ "\"}";
		// Encrypted with the device key; SignInRequest uses the user key instead.
		String str2 = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), str1);
		HashMap<String,String> localHashMap = new HashMap<String, String>();
		localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		localHashMap.put("DATA", str2);
		return localHashMap;
	}
}
