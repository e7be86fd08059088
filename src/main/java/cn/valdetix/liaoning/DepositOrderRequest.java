/*
 * Builds the payment-order request used by the deposit screen. It creates the same payload as the
 * Alipay order request: order_pay_type, quoted uid and pay_price, and a phone key only when phone
 * is non-null. The payload is encrypted with the user key and sent with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DepositOrderRequest extends StringRequest {

    final DepositActivity activity;
    private final String phone;

    DepositOrderRequest (final DepositActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected Map getParams() {
        // JSONObject.quote makes both values JSON strings, so e.g. uid 7 is sent as "7".
        String uid = JSONObject.quote(String.valueOf(NWApplication.getInstance().getPrefs().getUid()));
        String amount = JSONObject.quote(String.valueOf(this.activity.amount));
        String jsonText = "{\"order_pay_type\":\"2\",\"uid\":" + uid + ",\"pay_price\":" + amount + "}";
        // A null phone omits the key; otherwise the whole payload string is rebuilt with phone
        // added.
        if (this.phone != null) {
            jsonText = "{\"order_pay_type\":\"2\",\"uid\":" + uid + ",\"pay_price\":" + amount + ",\"phone\":" + JSONObject.quote(this.phone) + "}";
        }
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonText);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);
        return params;
    }

}
