/*
 * Builds the POST form for the pay-order call. order_pay_type, the stored uid and the activity's
 * orderId are joined into a JSON string, encrypted with the user key as DATA, and sent with SID
 * and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class PayOrderRequest extends StringRequest {
    final PostOrderActivity activity;

    PayOrderRequest(PostOrderActivity postAdrActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        activity = postAdrActivity;
    }

    @Override
    protected Map getParams() {
        // order_pay_type is 1 when balanceChecked is set and 2 otherwise. alipayChecked is not
        // read here, and the flag is read when Volley requests the parameters, not when the
        // request is created.
        int i = 2;
        if (activity.balanceChecked) {
            i = 1;
        }
        String str = "{\"order_pay_type\":\"" + i + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"oid\":\"" + activity.orderId + "\"}";
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), str);
        Map hashMap = new HashMap();
        hashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashMap.put("DATA", data);
        return hashMap;
    }
}
