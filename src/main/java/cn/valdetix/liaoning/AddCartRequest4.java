/*
 * Volley string request that adds the item shown in CommodityDetailsActivity to the cart. Volley
 * calls getParams when it builds the request body, so uid, promotion id, quantity, attribute id
 * and type are read from the activity at send time, not at construction. They are joined into a
 * JSON string, encrypted with the user key and sent as form fields SID, SN and DATA.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class AddCartRequest4 extends StringRequest {

	AddCartRequest4(CommodityDetailsActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		String body = "{\"act\":\"add_cart\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"promotions_id\":\""
				+ activity.promotionsId
				+ "\","
				+ "\"buy_num\":\""
				+ activity.numView.getNumber()
				+ "\",\"goods_attr_id\":\""
				+ activity.goodsAttrId
				+ "\",\"promotions_type\":\""
				+ activity.type + "\"}";

		String key = NWApplication.getInstance().getPrefs()
				.getUserKey();
		String result=RequestEncryptor.encrypt(key, body);
		Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs()
				.getSn());
		params.put("DATA", result);
		return params;
	}

	final CommodityDetailsActivity activity;
}
