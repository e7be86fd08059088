/*
 * Volley string request that sends the oauthDoLogin command. It carries the activity's openid and
 * openType plus the account name and code passed in, as JSON encrypted with the device key,
 * alongside SID and SN from preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class OauthLoginRequest extends StringRequest {
    final oauthSetPhoneActivity activity;
    private final String accountName, code;

    OauthLoginRequest(oauthSetPhoneActivity oauthsetphoneactivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener, String accountName, String code) {
        super(i, s, listener, errorlistener);

        activity = oauthsetphoneactivity;
        this.accountName = accountName;
        this.code = code;
    }

    @Override
    protected Map getParams() {
        // openid and openType are read from the activity when Volley asks for the params, not when
        // the request is built, so they must already be set by then.
        String decryptedString = "{\"act\":\"oauthDoLogin\",\"openid\":\"" + activity.openid + "\",\"openType\":\"" + activity.openType + "\",\"accountName\":\"" + accountName + "\",\"code\":\"" + code + "\"}";
        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), decryptedString);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);
        return params;
    }
}
