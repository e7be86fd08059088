/*
 * Builds the parameters of the hot-search request. A fixed act top_search JSON string is passed
 * through RequestEncryptor with the device key and sent as DATA, beside the stored SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;

import com.android.volley.Response;

// 热搜
class HotSearchRequest extends com.android.volley.toolbox.StringRequest {
    final HotSearchFragment fragment;
    HotSearchRequest(HotSearchFragment hotSearchFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = hotSearchFragment;
        return;
    }

    @Override
    protected java.util.Map getParams() {
        // Unlike the home-page request, this payload carries no city, so only the device key can
        // change what is encrypted.
        String encrypted = cn.valdetix.liaoning.util.RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), "{\"act\":\"top_search\"}");
        java.util.Map params = new java.util.HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
