/*
 * Builds the POST body for adding one product of the group-buying list to the cart. getParams
 * assembles a JSON string from the stored uid and the product at the given position. It encrypts
 * that string with the user key and sends it beside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class AddCartRequest6 extends StringRequest {
	final GroupBuyingActivity activity;
	private final int position;

	AddCartRequest6(GroupBuyingActivity act, int method, String url,
			Listener<String> listener, ErrorListener errorListener,
			int position) {
		super(method, url, listener, errorListener);
		activity = act;
		this.position = position;
	}

	@Override
	protected Map<String, String> getParams() {
		// Quantity is always 1 and promotions_type always 2. The promotion and attribute ids come
		// from goodsList at position, so that index must still be valid when Volley calls
		// getParams.
		String parem = "{\"act\":\"add_cart\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"promotions_id\":\""
				+ activity.goodsList.get(position).getPromotionsId()
				+ "\",\"buy_num\":\"1\",\"goods_attr_id\":\""
				+ activity.goodsList.get(position).getGoodsAttrId()
				+ "\",\"promotions_type\":\"2\"}";
		// Encrypted with the user key, whereas the list request uses the device key.
		parem = RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getUserKey(), parem);
		// POST parameters
		Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", parem);
		return params;
	}
}
