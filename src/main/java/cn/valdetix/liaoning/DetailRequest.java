/*
 * Builds the form params for the product detail request. A JSON body holds act pro_goods_info, the
 * activity's type and goods_attr_id, and the stored city and uid. It is encrypted with the device
 * key and sent as DATA together with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DetailRequest extends StringRequest {

    final LeadupContentActivity activity;

    DetailRequest(LeadupContentActivity activity, int method, String url,
                  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        String json = "{\"act\":\"pro_goods_info\",\"type\":\""
                + activity.type + "\",\"goods_attr_id\":\""
                + activity.goodsAttrId + "\",\"city\":\""
                + NWApplication.getInstance().getPrefs().getCity() + "\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        // This is encrypted with the device key rather than the user key; with no uid stored, Java
        // string concatenation writes the uid field as the text "null".
        String params1 = RequestEncryptor.encrypt(NWApplication.getInstance()
                .getPrefs().getDeviceKey(), json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", params1);
        return params;
    }
}
