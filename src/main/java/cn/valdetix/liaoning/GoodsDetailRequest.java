package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

/**
 * Volley string request for the pro_goods_info action. It sends the activity's type and
 * goodsAttrId with the stored city and uid. The payload is encrypted with the device key, not the
 * user key used by the cart and follow requests, and is sent as DATA with SID and SN.
 */
class GoodsDetailRequest extends StringRequest {
	final CommodityDetailsActivity activity;

	GoodsDetailRequest(CommodityDetailsActivity commoditydetailsactivity,
			int i, String s, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorlistener) {
		super(i, s, listener, errorlistener);
		activity = commoditydetailsactivity;
	}

	protected Map getParams() {
		String s = NWApplication.getInstance().getPrefs().getCity();
		// If getUid returns null, the payload carries the text null as uid.
		String s1 = NWApplication.getInstance().getPrefs().getUid();
		StringBuilder stringbuilder = (new StringBuilder(
				"{\"act\":\"pro_goods_info\",\"type\":\"")).append(activity.type)
				.append("\",\"goods_attr_id\":\"")
				.append(activity.goodsAttrId)
				.append("\",\"city\":\"")
				.append(s)
				.append("\",\"uid\":\"")
				.append(s1)
				.append("\"}");
		// The field values are inserted without escaping, so a quote inside the city or id would
		// change the JSON structure.
		String s2 = stringbuilder.toString();
		String s3 = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), s2);
		HashMap hashmap = new HashMap();
		hashmap.put("SID", NWApplication.getInstance().getPrefs()
				.getSid());
		hashmap.put("SN", NWApplication.getInstance().getPrefs()
				.getSn());
		hashmap.put("DATA", s3);
		return hashmap;
	}
}
