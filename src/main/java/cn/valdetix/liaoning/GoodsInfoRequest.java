/*
 * Requests goods details (act pro_goods_info) for the activity's goodsType and goodsAttrId, adding
 * the stored city and uid. Unlike the add_fav, add_cart and cancel_fav requests, it encrypts its
 * payload with the device key rather than the user key.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class GoodsInfoRequest extends StringRequest {
    final BuyNowContentActivity activity;

    GoodsInfoRequest(BuyNowContentActivity buynowcontentactivity, int i, String s, Response.Listener<String> listener,
            Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = buynowcontentactivity;
    }

    protected Map<String,String> getParams(){

        // Values are read when Volley builds the body. A null uid or city is written as the text
        // null by string concatenation.
        String jsonString = "{\"act\":\"pro_goods_info\",\"type\":\""+activity.goodsType+"\","
                + "\"goods_attr_id\":\""+activity.goodsAttrId+"\","
                + "\"city\":\""+NWApplication.getInstance().getPrefs().getCity()+"\","
                + "\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\""
                + "}";

        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(),
                jsonString);

        Map<String,String> params = new HashMap<String,String>();

        params.put("SID",NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);

        return params;

    }
}
