/*
 * Volley string request for one page of the letter list. getParams puts the stored uid and
 * LetterActivity's current pageNum into a msg JSON text, encrypts it with the user key and posts
 * it with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class MessageListRequest extends StringRequest {

    MessageListRequest(LetterActivity activity, int method, String url,
                              Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        // pageNum is read when the body is built; MessageListResponseListener increments it after
        // each successful page, so repeated requests walk forward through the pages.
        String d = "{\"act\":\"msg\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\",\"page\":\"" + activity.pageNum
                + "\"}";
        String data_param = RequestEncryptor.encrypt(NWApplication.getInstance()
                .getPrefs().getUserKey(), d);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data_param);
        return params;
    }

    final LetterActivity activity;
}
