/*
 * Builds the same getUserInfo POST parameters as MineUserInfoRequest for MineFragment, as a
 * separate request type, and rebuilds the payload from prefs each time getParams runs.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MineUserInfoRetryRequest extends StringRequest {

    final MineFragment fragment;
    MineUserInfoRetryRequest(MineFragment mineFragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = mineFragment;
    }

    @Override
    protected Map<String, String> getParams() {
    	
         // The payload carries only the act name and the stored uid, the same as the first load,
         // so a retry asks for the same data.
         String json = "{\"act\":\"getUserInfo\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\"}";
         // The JSON is encrypted with the per-user key; the server receives it as DATA, along with
         // the session values SID and SN.
         String post = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
         
         Map<String, String> params = new HashMap<String, String>();
         params.put("SID", NWApplication.getInstance().getPrefs().getSid());
         params.put("SN", NWApplication.getInstance().getPrefs().getSn());
         params.put("DATA", post);
         
         return params;
    }
}
