/*
 * Volley string request that asks for the area_list of one city. The JSON command is encrypted
 * with the device key and sent as DATA next to SID and SN from preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class StoreAreaRequest extends StringRequest {
    final StoreListActivity activity;
    private final String city;

    StoreAreaRequest(StoreListActivity storelistactivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener, String city) {

        super(i, s, listener, errorlistener);

        activity = storelistactivity;
        this.city = city;
    }

    @Override
    protected Map getParams() {
        // city is fixed when the request is built; a null city is written into the JSON as the
        // text null.
        String decryptedString = "{\"act\":\"area_list\",\"city\":\"" + city + "\"}";
        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), decryptedString);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);
        return params;
    }
}
