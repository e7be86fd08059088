/*
 * Volley string request whose POST form carries a JSON body encrypted with the user key, along
 * with the session fields. The page number is taken from the fragment.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the "my_money" action with type "2" (red packets used or expired) for the page the fragment is at.
 */
class BriberyMoneyRequest2 extends StringRequest {

    final OldBriberyMoneyFragment fragment;
    BriberyMoneyRequest2(OldBriberyMoneyFragment oldBriberyMoneyFragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = oldBriberyMoneyFragment;
    }

    @Override
    protected Map<String, String> getParams() {
         // getParams runs when Volley sends the request, so the page sent is whatever
         // fragment.page holds then, not when the request was built.
         String json = "{\"act\":\"my_money\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\",\"type\":\"2\",\"page\":\""+fragment.page+"\"}";
         // Only the JSON is encrypted, with the user key from the prefs.
         String post = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
         
         Map<String, String> params = new HashMap<String, String>();
         // SID and SN go beside DATA as plain form fields.
         params.put("SID", NWApplication.getInstance().getPrefs().getSid());
         params.put("SN", NWApplication.getInstance().getPrefs().getSn());
         params.put("DATA", post);
         
         return params;
    }
}
