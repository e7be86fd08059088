/*
 * Posts the recharge amount for an Alipay order. getParams builds a small JSON object, encrypts it
 * with the stored user key, and sends it as DATA next to the plain SID and SN values.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AlipayOrderRequest
  extends StringRequest
{
  final DepositActivity_2 activity;
  
  AlipayOrderRequest(DepositActivity_2 activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
  {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }
  
  @Override
  protected Map<String, String> getParams()
  {
    // Volley calls getParams when it builds the body, so activity.amount is read at send time;
    // example before encryption: {"order_pay_type":"2","uid":"<uid>","pay_price":"<amount>"}.
    String data = "{" + String.format("\"order_pay_type\":\"%s\",", new Object[] { "2" }) + String.format("\"uid\":\"%s\",", new Object[] { NWApplication.getInstance().getPrefs().getUid() }) + String.format("\"pay_price\":\"%s\"", new Object[] { this.activity.amount }) + "}";
    String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
    Map<String, String> params = new HashMap<String, String>();
    params.put("SID", NWApplication.getInstance().getPrefs().getSid());
    params.put("SN", NWApplication.getInstance().getPrefs().getSn());
    params.put("DATA", encrypted);
    return params;
  }
}
