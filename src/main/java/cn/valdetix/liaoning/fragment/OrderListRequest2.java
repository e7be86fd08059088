/*
 * Volley string request for one page of the user's orders. Its form parameters carry SID and SN
 * from preferences, plus DATA: a JSON body naming act my_order, the uid, type 1 and the page,
 * encrypted with the stored user key.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OrderListRequest2 extends StringRequest {
    final UnfinishedOrderFragment fragment;
    
    OrderListRequest2(final UnfinishedOrderFragment fragment, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        super(method, url, (Response.Listener)listener, errorListener);
        this.fragment = fragment;
    }
    
    @Override
    protected Map getParams() {
        String json = "{\"act\":\"my_order\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",";
        // The page is read from the fragment when Volley asks for the body, so the value sent is
        // currentPage at that moment, before the response listener advances it.
        json += "\"type\":\"1\",\"page\":\"" + this.fragment.currentPage + "\"}";
        final String payload = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
        final HashMap params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", payload);
        return params;
    }
}
