/*
 * Sends the add-address form as a Volley string request whose body carries an encrypted JSON
 * payload. getParams reads the typed fields, the region choices and the default flag straight off
 * the owning AddAdrActivity at the moment Volley builds the body. Those activity fields must
 * therefore be set before the request is queued.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddAddressRequest extends StringRequest {
	final AddAdrActivity activity;

	/**
	 * The int argument is the Volley request method, passed through unchanged with the URL and
	 * both listeners.
	 */
	AddAddressRequest(AddAdrActivity addAdrActivity, int i, String str, Listener<String> listener, ErrorListener errorListener) {
		super(i, str, listener, errorListener);
		this.activity = addAdrActivity;
	}

	/**
	 * Volley calls this when it builds the body of a POST or PUT request and form-encodes the map
	 * it returns.
	 */
	protected Map<String, String> getParams() {
		// User-typed values are quoted and escaped so they cannot break the JSON
		String str = "{\"act\":\"address_do\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"name\":" + JSONObject.quote(this.activity.nameInput.getText().toString()) + ",\"address\":" + JSONObject.quote(this.activity.detailInput.getText().toString()) + ",\"tel\":" + JSONObject.quote(this.activity.phoneInput.getText().toString()) + ",\"sheng_name\":\"" + this.activity.province + "\",\"shi_name\":\"" + this.activity.city + "\",\"qu_name\":\"" + this.activity.area + "\",\"sheng_id\":\"" + this.activity.provinceId + "\",\"shi_id\":\"" + this.activity.cityId + "\",\"qu_id\":\"" + this.activity.areaId + "\",\"default\":\"" + this.activity.requestType + "\"}";
		// The payload is encrypted with the per-user key, while the comment requests use the
		// device key. Only the ciphertext is sent, under DATA, next to the plain SID and SN.
		str = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), str);
		Map hashMap = new HashMap();
		hashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		hashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		hashMap.put("DATA", str);
		return hashMap;
	}
}
