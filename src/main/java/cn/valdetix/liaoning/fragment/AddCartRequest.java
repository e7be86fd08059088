/*
 * Builds the POST fields for adding one promotion item to the cart. getParams assembles an
 * add_cart JSON command from the stored uid and the promotions and attribute ids of the product at
 * the captured list position. It encrypts the command with the user key and returns it as DATA,
 * alongside the SID and SN values from preferences.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddCartRequest extends StringRequest {
	private final int position;
	final HistorySearchFragment fragment;

	AddCartRequest(HistorySearchFragment fragment, int method, String url,
			Listener<String> listener, ErrorListener errorListener, int position) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	protected Map<String, String> getParams() {
		// Quantity and promotion type are fixed at 1. The product is read from fragment.items when
		// Volley builds the body, so the list must still hold that position at that point.
		String request = "{\"act\":\"add_cart\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"promotions_id\":\""
				+ ((Product) fragment.items.get(position)).getPromotionsId()
				+ "\",\"buy_num\":\"" + "1"
				+ "\",\"goods_attr_id\":\""
				+ ((Product) fragment.items.get(position)).getGoodsAttrId()
				+ "\",\"promotions_type\":\"" + "1" + "\"}";

		request = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getUserKey(), request);

		Map<String, String> map = new HashMap<String, String>();
		map.put("SID",
				NWApplication.getInstance().getPrefs().getSid());
		map.put("SN",
				NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", request);
		return map;
	}
}
