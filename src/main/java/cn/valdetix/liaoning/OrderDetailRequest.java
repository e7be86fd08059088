/*
 * Volley string request that asks for order_info for the current user and the activity's orderId.
 * The JSON payload is built by string concatenation, encrypted with the user key, and sent as DATA
 * with the session values SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class OrderDetailRequest extends StringRequest {
  final OrderDetailActivity activity;

  OrderDetailRequest(OrderDetailActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }

  protected Map<String, String> getParams() {
    StringBuilder json = (new StringBuilder("{\"act\":\"order_info\",\"uid\":\"")).append(NWApplication.getInstance().getPrefs().getUid()).append("\",\"oid\":\"");
    String value = this.activity.orderId;
    // Example: uid "42" and orderId "7" give {"act":"order_info","uid":"42","oid":"7"} before
    // encryption.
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
