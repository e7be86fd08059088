/*
 * Builds a Volley string request that asks the server for the discount on an order price. The
 * request details are written as JSON and encrypted with the stored user key. That encrypted text
 * goes in DATA, next to the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DiscountRequest extends StringRequest {
    final FirmOrderActivity activity;
    private final double price;

    DiscountRequest(FirmOrderActivity firmOrderActivity, int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener, double d) {
        super(i, str, listener, errorListener);
        this.activity = firmOrderActivity;
        this.price = d;
    }

    @Override
    protected Map<String, String> getParams() {
        // The price is joined in using Java's double formatting, so a price of 10 is sent as
        // "10.0" and 12.5 as "12.5".
        String encrypt = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), "{\"act\":\"get_order_discount\",\"price\":\"" + this.price + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"debug\":\"1\"}");
        Map<String, String> hashMap = new HashMap();
        hashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashMap.put("DATA", encrypt);
        return hashMap;
    }
}
