/*
 * Builds the form body for the search screen's top search request: a JSON object with the
 * top_search action and the saved city. It is encrypted with the device key and posted as DATA
 * beside the session fields SID and SN. All values are read from preferences when Volley builds
 * the body, not when the request is created.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class TopSearchRequest extends StringRequest {
    final SearchActivity activity;

    TopSearchRequest(SearchActivity searchactivity, int method, String url,
                     Listener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = searchactivity;
    }

    @Override
    protected Map<String, String> getParams() {
        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("{\"");
        dataBuilder.append("act");
        dataBuilder.append("\":\"").append("top_search")
                .append("\",");
        // Before encryption the data reads {"act":"top_search","city":"<saved city>"}.
        dataBuilder.append("\"city").append("\":\"")
                .append(NWApplication.getInstance().getPrefs().getCity())
                .append("\"}");
        String postedData = dataBuilder.toString();
        String encrypted = RequestEncryptor.encrypt(NWApplication
                .getInstance().getPrefs().getDeviceKey(), postedData);

        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        params.put("SN", NWApplication.getInstance().getPrefs()
                .getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
