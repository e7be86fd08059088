/*
 * Volley string request for the changePassword action. getParams assembles a JSON body from the
 * activity's phone, typed new password and code, encrypts it with the activity's userKey through
 * RequestEncryptor, and returns it as DATA beside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class ChangePasswordRequest extends StringRequest {
  final SetNewPassWordActivity activity;

    ChangePasswordRequest(SetNewPassWordActivity setNewPassWordActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
      super(method, url, listener,errorListener);
      activity = setNewPassWordActivity;
    }

    @Override
    protected Map getParams() {
      // JSONObject.quote wraps the typed password in quotes and escapes characters such as a
      // double quote or backslash. This keeps the body valid JSON whatever the user typed.
      String data = "{"
        + "\"act\":\"changePassword\","
        + "\"accountName\":" + "\"" + activity.phone + "\","
        + "\"newPassword\":" + JSONObject.quote(activity.newPasswordInput.getText().toString()) + ","
        + "\"code\":" + "\"" + activity.code + "\"" +
        "}";
      // The key is read from the activity's userKey when Volley calls getParams, not when the
      // request is built.
      data = RequestEncryptor.encrypt(activity.userKey, data);
      Map map = new HashMap();
      map.put("SID", NWApplication.getInstance().getPrefs().getSid());
      map.put("SN", NWApplication.getInstance().getPrefs().getSn());
      map.put("DATA", data);
      return map;
    }
  }
