/*
 * Supplies the parameters for a remove_cart call for one cart row. cart_id is the getTag value of
 * the entry at position, read when Volley asks for the parameters. The JSON, with the user id, is
 * encrypted with the user key and sent in DATA beside SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除购物车
 */
class RemoveCartRequest extends StringRequest {

    /**
     * position must still index the same row of cartItems when the request is sent, so the list
     * should not change in between.
     */
    RemoveCartRequest(ShoppingCartFragment fragment, int method, String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener,int position) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.position=position;
    }

    final ShoppingCartFragment fragment;
    private  final int position;


    @Override
    protected Map getParams() {

        String data = "{\"act\":\"remove_cart\",\"cart_id\":\"" + fragment.cartItems.getGoods(position).getTag() + "\"" +
                ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
