/*
 * Posts the region list request for one region. It builds a small JSON with act region_list and
 * the activity's cityId, encrypts it with the device key, and sends it as DATA next to the stored
 * SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class SelectCityRequest extends StringRequest {
    final SelectCityActivity activity;

    SelectCityRequest(SelectCityActivity selectcityactivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = selectcityactivity;
    }

    @Override
    protected Map getParams() {
        // cityId is read when Volley asks for the params, so it must be set before the request
        // runs.
        String s = (new StringBuilder()).append("{\"act\":\"region_list\",\"region_id\":\"").append(activity.cityId).append("\"}").toString();
        s = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), s);
        HashMap hashmap = new HashMap();
        hashmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashmap.put("DATA", s);
        return hashmap;
    }
}
