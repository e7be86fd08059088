/*
 * Builds the POST body that re-adds one order's items to the cart. A JSON string with the
 * mul_add_cart action, the stored uid and the order's comma-joined item ids is encrypted with the
 * user key and sent as DATA beside the SID and SN session fields.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddToCartRequest extends StringRequest {

	final FinishedOrderFragment fragment;
	private final int position;

	AddToCartRequest(FinishedOrderFragment finishedOrderFragment, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
			int position) {
		super(method, url, listener, errorListener);
		this.fragment = finishedOrderFragment;
		this.position = position;
	}

	/**
	 * The order is read from the fragment's list when this runs, so position must still index
	 * fragment.orders or get throws. The item_ids value is the description that the order list
	 * parser filled with ids joined by commas, for example "12,15".
	 */
	@Override
	protected Map<String, String> getParams() {
		// POST请求数据
		String params = "{\"act\":\"mul_add_cart\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"item_ids\":\""
				+ fragment.orders.get(position).getDescription() + "\"}";
		// 提交加密后的json对象
		String base64 = RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getUserKey(),
				params);

		Map<String, String> map = new HashMap<String, String>();
		map.put("SID", NWApplication.getInstance().getPrefs().getSid());
		map.put("SN", NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", base64);

		return map;
	}
}
