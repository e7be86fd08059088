/*
 * Builds the POST body for a cart quantity change. A change_cart_num command with the uid, the
 * target quantity and the cart id is encrypted with the user key, then sent with SID and SN taken
 * from the stored preferences.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CartNumChangeRequest extends StringRequest {
    final GroupBuyingContentActivity activity;
    private final int delta;

    CartNumChangeRequest(GroupBuyingContentActivity activity, int method, String url,
            Listener<String> listener, ErrorListener errorListener, int delta) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.delta = delta;
        }

    @Override
    protected Map<String, String> getParams() {
        // num is the quantity after the change, worked out from the view's current number plus
        // delta; e.g. 3 with delta 1 sends 4. The listener adds delta to the view only after the
        // server answers.
        String params = "{\"act\":\"change_cart_num"
                + "\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid()
                + "\",\"num\":\"" + (activity.numView.getNumber() + delta)
                + "\",\"cart_id\":\"" + activity.cartId + "\"}";

        String encryptedParams = RequestEncryptor.encrypt(NWApplication
                .getInstance().getPrefs().getUserKey(), params);

        // Volley form-encodes this map as the request body: DATA carries the encrypted command,
        // and SID and SN are sent as stored.
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        requestParams.put("SN", NWApplication.getInstance().getPrefs().getSn());
        requestParams.put("DATA", encryptedParams);
        return requestParams;
    }
}
