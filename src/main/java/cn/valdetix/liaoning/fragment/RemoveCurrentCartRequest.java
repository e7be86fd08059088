/*
 * Supplies the parameters for a remove_cart call covering the selected rows. cart_id is the string
 * from fragment.getSelectedIds, read when Volley asks for the parameters. The JSON, with uid, is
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
 * 删除选中的购物车商品
 */
class RemoveCurrentCartRequest extends StringRequest {

    RemoveCurrentCartRequest(ShoppingCartFragment fragment, int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;


    @Override
    protected Map getParams() {

        // The act is the same as in RemoveCartRequest; only cart_id differs, carrying
        // getSelectedIds unchanged.
        String data = "{\"act\":\"remove_cart\",\"cart_id\":\"" +fragment.getSelectedIds()+ "\"" +
                ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
