/*
 * Volley string request for password login. getParams builds a JSON command with act doLogin and
 * the account name and password, both quoted with JSONObject.quote. It encrypts the command with
 * the device key from prefs and sends it as DATA, next to the plain session id in SID and the
 * device serial in SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class StartActivityLoginRequest extends StringRequest {

    final StartActivity activity;
    private final String account;
    private final String password;

    StartActivityLoginRequest(StartActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String account, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    protected Map getParams() {
        StringBuilder loginInfo = new StringBuilder();
        loginInfo.append("{");
        loginInfo.append("\"act\":\"doLogin\"");
        loginInfo.append(",");
        // user input is escaped so quotes in it cannot break the JSON
        loginInfo.append("\"accountName\":").append(JSONObject.quote(this.account));
        loginInfo.append(",");
        loginInfo.append("\"accountPassword\":").append(JSONObject.quote(this.password));
        loginInfo.append("}");

        // The key, SID and SN are read from prefs when Volley builds the body, so prefs must
        // already hold them when this request is queued.
        String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), loginInfo.toString());
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);

        return params;
    }
}
