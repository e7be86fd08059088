/*
 * Sends an add_cart call for the item open in BuyNowContentActivity, taking promotion id, chosen
 * quantity and goods attribute id from that activity's fields. Like the other request classes
 * here, it sends a JSON payload encrypted with the user key in the DATA form field, next to SID
 * and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddToCartRequest extends StringRequest {
   final BuyNowContentActivity activity;

   AddToCartRequest(BuyNowContentActivity buynowcontentactivity, int i, String s, Response.Listener<String> listener,
    Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = buynowcontentactivity;
    }

    /**
     * buy_num is read from quantityView when Volley builds the body, so it holds the number shown
     * at that moment. promotions_type is fixed at 1 for every call.
     */
    protected Map<String,String> getParams(){
        String jsonString = "{\"act\":\"add_cart\","
                + "\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\","
                + "\"promotions_id\":\""+ activity.promotionsId+"\","
                + "\"buy_num\":\""+activity.quantityView.getNumber()+"\","
                + "\"goods_attr_id\":\""+activity.goodsAttrId+"\","
                + "\"promotions_type\":\"1\"}";

        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),
                jsonString);

        Map<String,String> params = new HashMap<String,String>();

        params.put("SID",NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);

        return params;
    }
}
