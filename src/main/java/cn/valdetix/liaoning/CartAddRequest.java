/*
 * Volley string request that sends the mul_add_cart action for the current user. It passes the
 * item ids that OrderDetailListener stored in the activity's orderTime field. The JSON payload is
 * encrypted with the user key and sent as DATA, together with the session values SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CartAddRequest extends StringRequest {
  final OrderDetailActivity activity;

  CartAddRequest(OrderDetailActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }

  protected Map<String, String> getParams() {
    // Example: uid "42" and orderTime "x" give {"act":"mul_add_cart","uid":"42","item_ids":"x"}
    // before encryption. orderTime is read when Volley builds the body, so it must already be set
    // by then.
    StringBuilder json = (new StringBuilder("{\"act\":\"mul_add_cart\",\"uid\":\"")).append(NWApplication.getInstance().getPrefs().getUid()).append("\",\"item_ids\":\"");
    String value = this.activity.orderTime;
    String data = String.valueOf(json.append(value).append("\"").append("}"));
    data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
    HashMap params = new HashMap();
    value = NWApplication.getInstance().getPrefs().getSid();
    params.put("SID", value);
    value = NWApplication.getInstance().getPrefs().getSn();
    params.put("SN", value);
    params.put("DATA", data);
    return params;
  }
}
