/*
 * Volley string request for signing in. getParams builds a sign_in command holding the stored uid,
 * encrypts it with the stored user key, and returns it as DATA next to the stored SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SignInRequest extends StringRequest {
	final HomePageFragment fragment;

	SignInRequest(HomePageFragment paramHomePageFragment, int paramInt,
			String paramString, Response.Listener<String> paramListener,
			Response.ErrorListener paramErrorListener) {
		super(paramInt, paramString, paramListener, paramErrorListener);
		this.fragment = paramHomePageFragment;
	}

	@Override
	protected Map<String, String> getParams() {
		// Rebuilt on each getParams call, so it uses the uid stored at send time. Example: uid 42
		// gives {"act":"sign_in","uid":"42"}.
		String str1 = "{\"act\":\"sign_in\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid() + "\"}";
		// The user key encrypts this payload, not the device key that PageAdRequest2 uses.
		String str2 = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getUserKey(), str1);
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		localHashMap.put("DATA", str2);
		return localHashMap;
	}
}
