/*
 * Volley string request that sends the sendCode command with the phone number as accountName. The
 * JSON is encrypted with the device key and sent next to SID and SN from preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class OauthSendCodeRequest extends StringRequest {
    final oauthSetPhoneActivity activity;

    OauthSendCodeRequest(oauthSetPhoneActivity oauthsetphoneactivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);

        activity = oauthsetphoneactivity;
    }

    @Override
    protected Map getParams() {
        // The number is read from codeField when Volley builds the params, so the field's contents
        // at dispatch time are what get sent.
        String decryptedString = "{\"act\":\"sendCode\",\"accountName\":\"" + activity.codeField.getText().toString() + "\"}";
        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), decryptedString);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);
        return params;
    }
}
