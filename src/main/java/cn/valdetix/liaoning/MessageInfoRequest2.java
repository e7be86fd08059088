/*
 * POST request that fetches one message for MessageActivity. When Volley builds the body it writes
 * a msg_info JSON command, encrypts it with the stored user key, and sends it with the stored SID
 * and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class MessageInfoRequest2 extends StringRequest {
    final MessageActivity activity;

    MessageInfoRequest2(MessageActivity activity, int method, String url, Response.Listener listener,
                                Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    protected Map getParams() {
        // Example: uid 42 and articleId 7 give {"act":"msg_info","uid":"42","id":"7"}; articleId
        // is read at send time.
        String jsonStr = "{\"act\":\"msg_info\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\","
                + "\"id\":\"" + this.activity.articleId + "\"}";
        String postData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonStr);
        // The body has three form fields; the server gets the command only through the encrypted
        // DATA field.
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", postData);
        return params;
    }
}
