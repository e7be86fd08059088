/*
 * Builds the form params for a cart quantity change. A JSON body holds act change_cart_num, the
 * uid, the target number and the activity's cart id. That body is encrypted with the user key and
 * sent as DATA beside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class ChangeCartNumRequest extends StringRequest {

    /**
     * A signed change to the current displayed number; the request carries the resulting total,
     * not the delta, e.g. shown 2 with delta 1 sends num "3".
     */
    private final int delta;
    final LeadupContentActivity activity;

    ChangeCartNumRequest(LeadupContentActivity activity, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener, int delta) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.delta = delta;
    }


    @Override
    protected Map<String, String> getParams() {
        String json = "{\"act\":\"change_cart_num\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\",\"num\":\""
                + (activity.quantityView.getNumber() + delta)
                + "\",\"cart_id\":\"" + activity.cartId + "\"}";
        String params1 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
                .getUserKey(), json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", params1);
        return params;
    }
}
