/*
 * Builds the encrypted POST body for one page of the group-buying list. The JSON carries the
 * stored city, a fixed type of 2 and time_type of 2, and the activity's pageIndex as it stands
 * when Volley calls getParams. The string is encrypted with the device key and sent beside SID and
 * SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class GroupBuyingListRequest extends StringRequest {
	final GroupBuyingActivity activity;

	GroupBuyingListRequest(GroupBuyingActivity act, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		activity = act;
	}

	@Override
	protected Map<String, String> getParams() {
		String parem = "{\"act\":\"pro_goods_list\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"type\":\"2\",\"time_type\":\"2\",\"page\":\""
				+ activity.pageIndex + "\"}";
		parem = RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getDeviceKey(), parem);
		// POST parameters
		Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", parem);
		return params;
	}
}
