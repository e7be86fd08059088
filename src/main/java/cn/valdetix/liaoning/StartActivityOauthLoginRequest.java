/*
 * Volley string request for third-party login. The JSON command carries act oauthDoLogin, openid
 * and openType. It is encrypted with the device key from prefs and sent as DATA next to SID and
 * SN, in the same parameter layout as the password login request.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class StartActivityOauthLoginRequest extends StringRequest {

    final StartActivity activity;
    private final String openId;
    private final String openType;

    StartActivityOauthLoginRequest (StartActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String openId, String openType) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.openId = openId;
        this.openType = openType;
    }

    @Override
    protected Map getParams() {
        StringBuilder loginInfo = new StringBuilder();
        loginInfo.append("{");
        loginInfo.append("\"act\":\"oauthDoLogin\"");
        loginInfo.append(",");
        loginInfo.append("\"openid\":\"").append(this.openId).append("\"");
        loginInfo.append(",");
        loginInfo.append("\"openType\":\"").append(this.openType).append("\"");
        loginInfo.append("}");

        // Volley builds the parameters only when it needs the body, so the device key, SID and SN
        // are the values in prefs at send time.
        String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), loginInfo.toString());
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);

        return params;
    }
}
