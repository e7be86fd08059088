/*
 * Volley string request that registers the stored push registration id for the current user.
 * getParams builds JSON with act reg_jpush, mobile_type 2, the uid and the registration id,
 * encrypts it with the user key, and returns it as DATA beside the plain SID and SN fields.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class JpushRegisterRequest extends StringRequest {
    final NWApplication application;

    JpushRegisterRequest(NWApplication application, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
        this.application = application;
    }

    @Override
    protected Map<String, String> getParams() {
        // All values are read from prefs when Volley builds the request body, not when this
        // request object is created.
        String rawData="{\"act\":\"reg_jpush\"" + ",\"mobile_type\":\"2\""
                + ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\""
                + ",\"jpush_uid\":\"" + NWApplication.getInstance().getPrefs().getRegistrationId() + "\""
                + "}";
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), rawData);
        Map<String, String> map = new HashMap<String, String>();
        map.put("SID", NWApplication.getInstance().getPrefs().getSid());
        map.put("SN", NWApplication.getInstance().getPrefs().getSn());
        map.put("DATA", data);
        return map;
    }
}
