/*
 * Volley string request that deletes one letter. getParams builds a del_msg JSON text from the
 * stored uid and the id of the letter at the given list position, encrypts it with the user key,
 * and sends it as DATA next to the plain SID and SN values.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DeleteMessageRequest extends StringRequest {

    DeleteMessageRequest(LetterActivity activity, int method, String url,
                                Response.Listener listener, Response.ErrorListener errorListener,
                                int position) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected Map getParams() {
        // The letter is looked up when Volley asks for the body, not when the request is built, so
        // the list must keep that item at the same position until then.
        String d = "{\"act\":\"del_msg\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid()
                + "\",\"id\":\""
                + activity.letters.get(position).getId()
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
    private final int position;
}
