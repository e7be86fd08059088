/*
 * Builds the POST form that fetches one saved address. The JSON command with the act address_info,
 * the uid and the secondary page's address id is encrypted with the user key and posted as DATA
 * with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddressInfoRequest extends StringRequest {
	final EditAdrActivity activity;

	AddressInfoRequest(EditAdrActivity activity,int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * The plain JSON is built first and then encrypted; only SID, SN and DATA are form fields, so
	 * the command and ids travel only inside DATA.
	 */
	@Override
	protected Map<String, String> getParams() {
		String params = "{\"act\":\"address_info\",\"uid\":\"" + NWApplication.getInstance()
				.getPrefs().getUid() + "\",\"address_id\":\""
				+ NWApplication.getInstance().getSecondaryPage().getAddressId()
				+ "\"}";
		String encryptedToken =RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getUserKey(), params);
		Map<String, String> reqmap = new HashMap<String, String>();
		reqmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		reqmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		reqmap.put("DATA", encryptedToken);
		return reqmap;
	}
}
