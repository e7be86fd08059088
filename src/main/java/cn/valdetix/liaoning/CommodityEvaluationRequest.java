/*
 * Volley request for one page of a product's comments in CommodityEvaluationActivity. getParams
 * builds JSON from the activity's goodsId and current page, encrypts it with the device key and
 * sends it as DATA next to SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CommodityEvaluationRequest extends StringRequest {
	final CommodityEvaluationActivity activity;

	CommodityEvaluationRequest(CommodityEvaluationActivity commodityEvaluationActivity, int i, String str, Listener<String> listener, ErrorListener errorListener) {
		super(i, str, listener, errorListener);
		this.activity = commodityEvaluationActivity;
	}

	protected Map<String, String> getParams() {
		// page is read at send time. Because only a successful reply advances it, a failed request
		// leaves the same page to be asked for again.
		String str = "{\"act\":\"goods_comment\",\"product_id\":\"" + this.activity.goodsId + "\",\"page\":\"" + this.activity.page + "\"}";
		str = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), str);
		Map hashMap = new HashMap();
		hashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		hashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		hashMap.put("DATA", str);
		return hashMap;
	}
}
