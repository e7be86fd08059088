/*
 * Volley string request that asks for one message's details. getParams wraps the stored uid and
 * the message id given at construction in a msg_info JSON text, encrypts it with the user key and
 * posts it as DATA beside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class MessageInfoRequest extends StringRequest {

    MessageInfoRequest(LetterActivity activity, int method,
                              String url, Response.Listener listener, Response.ErrorListener errorListener,
                              String messageId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    protected Map getParams() {
        String d = "{\"act\":\"msg_info\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\",\"id\":\"" + messageId
                + "\"}";
        String data_param = RequestEncryptor.encrypt(NWApplication.getInstance()
                .getPrefs().getUserKey(), d);
        // Every value is read from preferences each time Volley builds the body, so the request
        // carries the session values current at send time.
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data_param);
        return params;
    }

    final LetterActivity activity;
    private final String messageId;
}
