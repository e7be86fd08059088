/*
 * Builds the POST form for an article list request from the current fields of an
 * ArticleListActivity. The JSON command names the buyer handler id and the page, is encrypted with
 * the device key, and is sent alongside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class ArticleListRequest extends StringRequest {
	final ArticleListActivity activity;
	
	ArticleListRequest(ArticleListActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		String data;
	    // A lastId of -1 means no category filter, so kind_id is left out; any other value, such
	    // as 12, is sent as kind_id "12".
	    if(activity.lastId == -1) {
	    	data = "{\"act\":\"contact_info\",\"buy_hander_id\":\"" + activity.handerId + "\",\"page\":\"" + activity.page + "\"}";
	    }
	    else {
	    	data = "{\"act\":\"contact_info\",\"buy_hander_id\":\"" + activity.handerId + "\",\"page\":\"" + activity.page + "\",\"kind_id\":\"" + activity.lastId + "\"}";
	    }
	    /* 加密数据 */
	    String encryptData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), data);
	    Map map = new HashMap();
	    map.put("SID", NWApplication.getInstance().getPrefs().getSid());
	    map.put("SN", NWApplication.getInstance().getPrefs().getSn());
	    map.put("DATA", encryptData);
	    return map;
	}
}
