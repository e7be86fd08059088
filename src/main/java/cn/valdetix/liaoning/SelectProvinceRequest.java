/*
 * Posts the top-level region list request: the fixed JSON with act region_list and no region id is
 * encrypted with the device key and sent as DATA together with the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class SelectProvinceRequest extends StringRequest {
    final SelectProvinceActivity activity;


    SelectProvinceRequest(SelectProvinceActivity selectprovinceactivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = selectprovinceactivity;
    }

    @Override
    protected Map getParams() {
        // Unlike SelectCityRequest, no region_id is sent, so the payload is the same on every
        // call.
        String s = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), "{\"act\":\"region_list\"}");
        HashMap hashmap = new HashMap();
        hashmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashmap.put("DATA", s);
        return hashmap;
    }
}
