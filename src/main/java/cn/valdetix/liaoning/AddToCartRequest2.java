/*
 * Volley string request that adds one unit of a listed item to the cart. When Volley asks for
 * parameters, the request looks the item up by position in the activity's list and writes its
 * fields into a JSON command. That JSON is encrypted with the user's key and sent as the DATA
 * field beside the SID and SN values.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddToCartRequest2 extends StringRequest {
    final CommodityListActivity activity;

    /**
     * Index into activity.items, read when getParams runs rather than at construction, so it must
     * still point at the same item when Volley builds the body.
     */
    private final int position;

    AddToCartRequest2(CommodityListActivity activity, int method, String url,
            Listener<String> listener, ErrorListener errorListener, int position) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected Map<String, String> getParams() {
        // Field names are swapped across the wire: promotions_id comes from getPromotionsId,
        // goods_attr_id from getGoodsAttrId and promotions_type from getPromotionType. Values are concatenated
        // without escaping, so any quote in them breaks the JSON.
        String json = "{\"act\":\"add_cart\","
                + "\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid()
                + "\",\"promotions_id\":\""
                + activity.items.get(position).getPromotionsId()
                + "\",\"buy_num\":\"1"
                + "\",\"goods_attr_id\":\""
                + activity.items.get(position).getGoodsAttrId()
                + "\",\"promotions_type\":\""
                + activity.items.get(position).getPromotionType() + "\"}";
        // Only the JSON payload is encrypted; SID and SN below are sent as plain form fields.
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
                .getUserKey(), json);

        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);

        return params;
    }
}
