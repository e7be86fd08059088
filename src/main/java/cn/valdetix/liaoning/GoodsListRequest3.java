/*
 * Builds the form body for fetching one page of lead-up goods for the user's city. The JSON
 * payload, with type 3 and time_type 2, is encrypted with the device key and posted with SID and
 * SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GoodsListRequest3 extends StringRequest {

    final LeadUpActivity activity;

    GoodsListRequest3(LeadUpActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        // pageNumber is read when the body is built; the pull-down refresh sets it to 1 first, and
        // the goods listener increments it after each successful page.
        String data = "{\"act\":\"pro_goods_list\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\"," + "\"type\":\"3\",\"time_type\":\"2\",\"page\":\"" + activity.pageNumber + "\"}";
        String encrypted = cn.valdetix.liaoning.util.RequestEncryptor
                .encrypt(NWApplication.getInstance()
                        .getPrefs().getDeviceKey(), data);

        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
