/*
 * Builds the POST parameters for MyBriberyMoneyFragment's paged my-money list. The fragment's page
 * is read each time getParams runs, so it reflects the page that BriberyMoneyListener last
 * advanced to.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BriberyMoneyRequest extends StringRequest {

    final MyBriberyMoneyFragment fragment;
    BriberyMoneyRequest(MyBriberyMoneyFragment briberyMoneyFragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = briberyMoneyFragment;
    }

    @Override
    protected Map<String, String> getParams() {
    	
         // Plain JSON payload with act my_money, the stored uid, type 1 and the current page, all
         // sent as strings.
         String json = "{\"act\":\"my_money\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\",\"type\":\"1\",\"page\":\""+fragment.page+"\"}";
         // Only this encrypted form, made with the per-user key, is sent as DATA, next to the
         // session values SID and SN from prefs.
         String post = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
         
         Map<String, String> params = new HashMap<String, String>();
         params.put("SID", NWApplication.getInstance().getPrefs().getSid());
         params.put("SN", NWApplication.getInstance().getPrefs().getSn());
         params.put("DATA", post);
         
         return params;
    }
}
