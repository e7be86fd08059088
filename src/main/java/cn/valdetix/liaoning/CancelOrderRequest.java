/*
 * Volley string request that asks the server to cancel the order shown by OrderDetailActivity.
 * When Volley builds the body, getParams writes a cancel_order JSON command from the stored uid
 * and the activity's orderId. It encrypts that command with the user key and sends it as the DATA
 * form field beside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CancelOrderRequest extends StringRequest {
    final OrderDetailActivity activity;

    CancelOrderRequest(OrderDetailActivity orderdetailactivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = orderdetailactivity;
    }

    @Override
    protected Map getParams() {
        // For uid 7 and orderId 42 this gives {"act":"cancel_order","uid":"7","oid":"42"}. orderId
        // is read when the body is built, not when the request is created.
        String s = (new StringBuilder("{\"act\":\"cancel_order\",\"uid\":\"")).append(NWApplication.getInstance().getPrefs().getUid()).append("\",").append("\"oid\":\"").append(activity.orderId).append("\"").append("}").toString();
        // Uses the user key, unlike GoodsInfoRequest4, which encrypts with the device key.
        String s1 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), s);
        HashMap hashmap = new HashMap();
        hashmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashmap.put("DATA", s1);
        return hashmap;
    }
}
