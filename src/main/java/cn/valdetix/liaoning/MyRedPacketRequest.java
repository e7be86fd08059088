/*
 * POST request for the user's red packets in MyBargainActivity. When Volley builds the body it
 * writes a my_rp command with the stored uid and city, encrypts it with the user key, and sends it
 * as DATA next to SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class MyRedPacketRequest extends StringRequest {
    final MyBargainActivity activity;

    MyRedPacketRequest(MyBargainActivity activity, int method, String url, Response.Listener listener,
                       Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    protected Map getParams() {
        // For uid 42 and city "5" this builds {"act":"my_rp","uid":"42","city":"5"}; both values
        // are read from the prefs when Volley asks for the parameters.
        String jsonStr = "{\"act\":\"my_rp\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\","
                + "\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\"}";
        String postData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonStr);
        // The three fields SID, SN and DATA are the whole form body.
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", postData);
        return params;
    }
}
