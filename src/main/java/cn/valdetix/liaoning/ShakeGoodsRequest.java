/*
 * Volley string request for the shake_goods action. getParams builds a small JSON body from the
 * city stored in preferences, encrypts it with the device key through RequestEncryptor, and
 * returns it as DATA together with the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class ShakeGoodsRequest extends StringRequest {
  final ShakeActivity activity;

    ShakeGoodsRequest(ShakeActivity shakeActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
      super(method, url, listener,errorListener);
      activity = shakeActivity;
    }

    @Override
    protected Map getParams() {
      String data = "{"
        + "\"act\":\"shake_goods\","
        + "\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()+"\""
        + "}";
      // ChangePasswordRequest encrypts with the user's key, but this body uses the device key from
      // preferences.
      data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), data);
      Map map = new HashMap();
      map.put("SID", NWApplication.getInstance().getPrefs().getSid());
      map.put("SN", NWApplication.getInstance().getPrefs().getSn());
      map.put("DATA", data);
      return map;
    }
  }
