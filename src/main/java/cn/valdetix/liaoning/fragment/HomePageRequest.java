/*
 * Builds the parameters of the home-page index request. A small JSON object naming act index and
 * the stored city is passed through RequestEncryptor with the device key and sent as DATA, beside
 * the session SID and SN values.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;

import com.android.volley.Response;

class HomePageRequest extends com.android.volley.toolbox.StringRequest {
    final HomePageFragment fragment;
    HomePageRequest(HomePageFragment homePageFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = homePageFragment;
    }

    @Override
    protected java.util.Map getParams() {
        // For example, a stored city of Shenyang gives the string
        // {"act":"index","city":"Shenyang"} before it is encrypted.
        String json = (("{\"act\":\"index\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()) + "\"}");
        String encrypted = cn.valdetix.liaoning.util.RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), json);
        // Preferences are read on each call, so the values reflect the prefs at the moment Volley
        // asks for the parameters.
        java.util.Map params = new java.util.HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
