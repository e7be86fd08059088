/*
 * Supplies the parameters for a get_order_discount call that sends the cart total together with
 * the user id and the stored city. The JSON is encrypted with the key from getUserKey and placed
 * in DATA beside the SID and SN values from the preferences.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车优惠
 */
class OrderDiscountRequest extends StringRequest {

    OrderDiscountRequest(ShoppingCartFragment fragment, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;

    @Override
    protected Map getParams() {

        // The price comes from computeTotal when the request is sent, and the "debug" flag is
        // always sent as "1".
        String data = "{\"act\":\"get_order_discount\",\"price\":\"" + fragment.cartItems.computeTotal() + "\"" +
                ",\"uid\":\""+ NWApplication.getInstance().getPrefs().getUid() +
                "\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"debug\":\"1\"}";
        // DATA carries the whole encrypted JSON; SID and SN are added exactly as the preferences
        // return them.
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
