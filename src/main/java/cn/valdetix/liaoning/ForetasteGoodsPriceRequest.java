/*
 * Volley request for the price of the goods attribute held in activity.goodsAttrId. getParams
 * builds a goods_info command with that id, type 0 and the stored city, encrypts it with the
 * device key and returns it as SID, SN and DATA form fields.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ForetasteGoodsPriceRequest extends StringRequest {
	
	final ForetasteCommondActivity activity;

	ForetasteGoodsPriceRequest(ForetasteCommondActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		// goodsAttrId is read when Volley builds the body, so it must be set on the activity
		// before the request is queued.
		String jsonData = "{\"act\":\"goods_info\""
				+ ",\"goods_attr_id\":\"" + activity.goodsAttrId + "\""
				+ ",\"type\":\"0\""
				+ ",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() 
				+ "\"}";
		
		String encodeString = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), jsonData);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encodeString);
		return params;
	}
}
