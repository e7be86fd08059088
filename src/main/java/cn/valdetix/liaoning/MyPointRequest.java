/*
 * Volley string request for the current user's points. getParams wraps act my_point and the stored
 * uid in JSON, encrypts it with the stored user key, and returns it as DATA alongside the plain
 * SID and SN fields from prefs.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MyPointRequest extends StringRequest {
    final MyPointActivity activity;

    MyPointRequest(MyPointActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Prefs are read at send time, when Volley asks for the body, not when the request is
        // constructed.
        String rawData = "{\"act\":\"my_point\"" + ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\""
                + "}";
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), rawData);
        Map<String, String> map = new HashMap<String, String>();
        map.put("SID", NWApplication.getInstance().getPrefs().getSid());
        map.put("SN", NWApplication.getInstance().getPrefs().getSn());
        map.put("DATA", data);
        return map;
    }
}
