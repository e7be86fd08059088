/*
 * Builds the payment-order request for the deposit screen. getParams encrypts a JSON payload of
 * order_pay_type, uid and pay_price with the user key and sends it as DATA, with SID and SN in
 * plain form.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

class Deposit2PriceRequest extends StringRequest {

    final DepositActivity_2 activity;

    Deposit2PriceRequest (final DepositActivity_2 activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        // JSONObject.quote escapes and quotes both values, so they go out as JSON strings; e.g.
        // uid 42 becomes "42".
        String jsonText = "{\"order_pay_type\":\"2\",\"uid\":" + JSONObject.quote(String.valueOf(NWApplication.getInstance().getPrefs().getUid())) + ",\"pay_price\":" + JSONObject.quote(String.valueOf(this.activity.amount)) + "}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonText);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);
        return params;
    }

}
