/*
 * Builds the form body for a my_try_eat call from the city and uid stored in the preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class ForetasteRequest2 extends StringRequest {
    final MyForetasteActivity activity;

    ForetasteRequest2(MyForetasteActivity myactivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener);
        this.activity=myactivity;
    }

    @Override
    protected Map<String, String> getParams() {
        String data = "{\"act\":\"my_try_eat\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        // The plain JSON is replaced by its form encrypted with the user key; only that encrypted
        // text is sent as DATA, next to the SID and SN values.
        data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
        Map<String, String> param = new HashMap();
        param.put("SID", NWApplication.getInstance().getPrefs().getSid());
        param.put("SN", NWApplication.getInstance().getPrefs().getSn());
        param.put("DATA", data);
        return param;
    }
}
