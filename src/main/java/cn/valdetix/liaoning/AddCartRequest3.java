/*
 * Builds the POST body for adding one recommended product to the cart. When Volley asks for
 * params, the JSON command is assembled from the stored uid and the product at the captured
 * position. It is encrypted with the user key and sent with the session SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.RequestEncryptor;

class AddCartRequest3 extends StringRequest {
	final BuyerRecommendActivity activity;
	/**
	 * Index into activity.items; the product must still be at this index when Volley builds the
	 * body.
	 */
	private final int position;

	AddCartRequest3(BuyerRecommendActivity paramBuyerRecommendActivity,
					int paramInt, String paramString,
					Response.Listener<String> paramListener,
					Response.ErrorListener paramErrorListener, int paramInt1) {
		super(paramInt, paramString, paramListener, paramErrorListener);
		this.activity = paramBuyerRecommendActivity;
		this.position = paramInt1;
	}

	protected Map<String, String> getParams() {
		// Quantity is always one. The promotion id, attribute id and promotion type come from
		// fields that the list response parser fills in.
		String str1 = new StringBuilder(
				"{\"act\":\"add_cart\",\"uid\":\"")
				.append(NWApplication.getInstance().getPrefs().getUid())
				.append("\",\"promotions_id\":\"")
				.append(((Product) this.activity.items.get(this.position)).getPromotionsId())
				.append("\",\"buy_num\":\"1\",\"goods_attr_id\":\"")
				.append(((Product) this.activity.items.get(this.position)).getGoodsAttrId())
				.append("\",\"promotions_type\":\"")
				.append(((Product) this.activity.items.get(this.position)).getPromotionType()).append("\"}")
				.toString();
		// Encrypted with the user key, while the list and buyer-info requests use the device key.
		String str2 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
				.getUserKey(), str1);
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		localHashMap.put("DATA", str2);
		return localHashMap;
	}
}
