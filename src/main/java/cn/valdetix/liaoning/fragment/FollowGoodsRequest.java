/*
 * Supplies the parameters for an add_fav call covering the selected cart goods. fav_goods is the
 * string from fragment.getSelectedSpecs, read when Volley asks for the parameters, and uid is the
 * stored user id. The JSON is encrypted with the user key and sent in DATA beside SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 选中商品加入关注
 */
class FollowGoodsRequest extends StringRequest {

    FollowGoodsRequest(ShoppingCartFragment fragment, int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;

    @Override
    protected Map getParams() {

        // getSelectedSpecs is inserted as is, so its format decides exactly what the server
        // receives in fav_goods.
        String data = "{\"act\":\"add_fav\",\"fav_goods\":\"" +fragment.getSelectedSpecs() + "\""
                + ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);

        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
