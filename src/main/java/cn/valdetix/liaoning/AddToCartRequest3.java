/*
 * Sends an add-to-cart request for the item shown by LeadupContentActivity. When the body is
 * encoded, getParams reads the promotion id, the quantity in quantityView and the goods attribute
 * id from the activity. It adds the stored uid and a fixed promotions_type of 3, encrypts the JSON
 * with the user key, and returns it as DATA together with the SID and SN prefs.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddToCartRequest3 extends StringRequest {
	final LeadupContentActivity activity;

	AddToCartRequest3(LeadupContentActivity activity2, int method,
			String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		activity = activity2;
	}

	@Override
	protected Map<String, String> getParams() {
		// Every value, buy_num included, is written as a quoted string in the JSON, even though
		// the quantity is a number.
		String value = "{\"act\":\"add_cart\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs()
						.getUid()
				+ "\",\"promotions_id\":\""
				+ activity.promotionsId
				+ "\",\"buy_num\":\""
				+ activity.quantityView
						.getNumber()
				+ "\",\"goods_attr_id\":\""
				+ activity.goodsAttrId
				+ "\",\"promotions_type\":\"3\"}";
		Map<String, String> jsonRequest = new HashMap<>();
		String encryValue = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), value);
		jsonRequest.put(
				"SID",
				NWApplication.getInstance().getPrefs().getSid());
		jsonRequest.put(
				"SN",
				NWApplication.getInstance().getPrefs().getSn());
		jsonRequest.put("DATA", encryValue);
		return jsonRequest;
	}
}
