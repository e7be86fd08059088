/*
 * Volley request for one tasting event's detail. getParams builds a try_eat_info command with the
 * stored city and the activity's teId, and adds uid only when one is stored. It returns the JSON
 * encrypted with the device key as SID, SN and DATA form fields.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ForetasteDetailInfoRequest extends StringRequest {
	
	final ForetasteDetailActivity activity;

	ForetasteDetailInfoRequest(ForetasteDetailActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		String jsonData = "";
		// Without a stored uid the uid key is left out entirely rather than sent empty; both forms
		// are encrypted with the device key.
		if(NWApplication.getInstance().getPrefs().getUid() != null) { 
			jsonData = "{\"act\":\"try_eat_info\""
				+ ",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() 
				+ "\",\"te_id\":\"" + activity.teId
				+ "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid()
				+ "\"}";	
		} else {
			jsonData = "{\"act\":\"try_eat_info\""
					+ ",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() 
					+ "\",\"te_id\":\"" + activity.teId
					+ "\"}";
		}

		String encodeString = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), jsonData);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encodeString);
		return params;
	}
}
