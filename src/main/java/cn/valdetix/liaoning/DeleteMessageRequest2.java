/*
 * POST request that deletes the message shown in MessageActivity. When Volley builds the body it
 * writes a del_msg JSON command, encrypts it with the stored user key, and sends it with the
 * session values.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DeleteMessageRequest2 extends StringRequest {
    final MessageActivity activity;

    DeleteMessageRequest2(MessageActivity activity, int method, String url, Response.Listener listener,
                                Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    protected Map getParams() {
        // For uid 42 and articleId 7 this builds {"act":"del_msg","uid":"42","id":"7"}; articleId
        // is read when Volley asks for the parameters.
        String jsonStr = "{\"act\":\"del_msg\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\","
                + "\"id\":\"" + this.activity.articleId + "\"}";
        String postData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonStr);
        // The body always has the same three form fields: SID, SN and DATA, where DATA is the
        // encrypted command.
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", postData);
        return params;
    }
}
