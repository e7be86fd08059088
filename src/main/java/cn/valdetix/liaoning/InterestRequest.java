/*
 * Builds the form body for a fav_list call that carries only the stored uid. Volley asks for it
 * when it writes the body. The JSON is encrypted with the user key and posted as DATA next to the
 * SID and SN values from the preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class InterestRequest extends StringRequest {
    final MyInterestActivity activity;

    InterestRequest(MyInterestActivity myInterestActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url,listener,errorListener);
        this.activity = myInterestActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        String data = "{\"act\":\"fav_list\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
        Map<String, String> param = new HashMap();
        param.put("SID", NWApplication.getInstance().getPrefs().getSid());
        param.put("SN", NWApplication.getInstance().getPrefs().getSn());
        param.put("DATA", data);
        return param;
    }
}
