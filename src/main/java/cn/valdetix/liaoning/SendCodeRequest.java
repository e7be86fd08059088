/*
 * Volley string request that asks the server to send a code for the account typed in
 * verifyCodeEdit. getParams builds a JSON string with act doSendPK and accountName, encrypts it
 * with the device key from the preferences, and sends it as DATA next to SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class SendCodeRequest extends StringRequest {
    SendCodeRequest(FindPassWordActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams()  {
        // quote escapes and wraps the typed text, so the JSON stays valid whatever is entered.
        String source = "{\"act\":\"doSendPK\",\"accountName\":" + JSONObject.quote(activity.verifyCodeEdit.getText().toString()) + "}";
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), source);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);

        return params;
    }

    final FindPassWordActivity activity;
}
