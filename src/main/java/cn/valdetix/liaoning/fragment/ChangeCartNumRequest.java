/*
 * Supplies the parameters for a change_cart_num call that sets the entry at position to quantity.
 * The cart id comes from that entry's getTag value, read when Volley asks for the parameters. The
 * JSON is encrypted with the user key and sent in DATA beside SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改购物车数量
 */
class ChangeCartNumRequest extends StringRequest {

    /**
     * quantity is the new total that the response listener writes back, not an amount to add.
     * position must still index the same row of cartItems when getParams runs.
     */
    ChangeCartNumRequest(ShoppingCartFragment fragment, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener, int quantity, int position) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.quantity = quantity;
        this.position = position;
    }

    final ShoppingCartFragment fragment;
    private final int quantity;
    private final int position;

    @Override
    protected Map getParams() {

        String data = "{\"act\":\"change_cart_num\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() +
                "\",\"num\":\"" +quantity + "\"" +
                ",\"cart_id\":\"" +fragment.cartItems.getGoods(position).getTag() + "\"" +
                "}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
