/*
 * Builds the encrypted form body for an add-to-favourites call: the activity's cache key and the
 * stored uid go into a JSON string, which is encrypted with the user key and sent beside SID and
 * SN.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddFavRequest2 extends StringRequest {
	   final BuyerActivity activity;

	AddFavRequest2(BuyerActivity activity, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
    protected Map getParams() {
       // Values are spliced in without escaping, so they must not contain quotes; a null uid
       // becomes the text null through string concatenation.
       String json_data = "{\"act\":\"add_fav\",\"fav_goods\":\"" + activity.getCacheKey() + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
	   String sec = NWApplication.getInstance().getPrefs().getUserKey();
	   String data = RequestEncryptor.encrypt(sec, json_data);
	   Map<String, String> params = new HashMap<String, String>();
	   params.put("SID", NWApplication.getInstance().getPrefs().getSid());
	   params.put("SN", NWApplication.getInstance().getPrefs().getSn());
       params.put("DATA", data);
       return params;
    }
}
