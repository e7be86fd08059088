/*
 * Requests the user's charge records. The act charge_else_list command with the uid is encrypted
 * with the user key and posted as DATA alongside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class ChargeListRequest extends StringRequest {
	final DepositHistoryActivity activity;

	ChargeListRequest(DepositHistoryActivity activity,int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// This command carries only the uid; no paging or filter field is sent.
		String params = "{\"act\":\"charge_else_list\",\"uid\":\"" + NWApplication.getInstance()
				.getPrefs().getUid() + "\"}";

		String json =RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getUserKey(), params);
		
		Map<String, String> reqmap = new HashMap<String, String>();

		reqmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		reqmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		reqmap.put("DATA", json);

		return reqmap;
	}
}
