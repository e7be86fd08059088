/*
 * Supplies the parameters for a cart_list call for the stored user and city. The JSON holds act,
 * uid and city, is encrypted with the key from getUserKey, and goes out in DATA together with the
 * SID and SN values from the preferences.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获得购物车列表
 */
class CartListRequest extends StringRequest {

    CartListRequest(ShoppingCartFragment fragment,int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }


    /**
     * Stored on the request, but getParams does not read it.
     */
    final ShoppingCartFragment fragment;


    @Override
    protected Map getParams() {

        String data = "{\"act\":\"cart_list\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() +
                "\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\"}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
