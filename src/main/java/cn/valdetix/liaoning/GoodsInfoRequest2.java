/*
 * Builds the encrypted body for a goods_info call from the activity's goodsAttrId and type plus
 * the stored city and uid, encrypted with the device key where the cart and favourite requests use
 * the user key.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GoodsInfoRequest2 extends StringRequest {
	   final BuyerActivity activity;

	GoodsInfoRequest2(BuyerActivity activity, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
    protected Map getParams() {
       // Values are read when Volley builds the body; a missing uid is written as the text null,
       // since string concatenation turns null into "null".
       String json_data = "{\"act\":\"goods_info\",\"goods_attr_id\":\"" + activity.goodsAttrId + "\",\"type\":\"" + activity.type + "\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
	   String sec = NWApplication.getInstance().getPrefs().getDeviceKey();
	   String data = RequestEncryptor.encrypt(sec, json_data);
	   
	   Map<String, String> params = new HashMap<String, String>();
	   params.put("SID", NWApplication.getInstance().getPrefs().getSid());
	   params.put("SN", NWApplication.getInstance().getPrefs().getSn());
       params.put("DATA", data);
       return params;
    }
}
