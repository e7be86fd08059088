/*
 * Volley string request for CustomServerActivity whose form parameters carry an encrypted command
 * asking the server for the common-problem list.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CustomServerProblemRequest extends StringRequest {
	final CustomServerActivity activity;
	
	CustomServerProblemRequest(CustomServerActivity activity, int method, String url,
            Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		//body
		String body = "{\"act\":\"common_problem\"}";
		String sendData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(),body);
		Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", sendData);
        return params;
	}
}
