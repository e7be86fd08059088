/*
 * Builds the form body for a request that adds one promotional lead-up item to the cart. The item
 * at a given list position supplies the promotion and attribute ids, and the JSON payload, with
 * buy_num 1 and promotions_type 3, is encrypted with the user key and posted alongside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddCartRequest8 extends StringRequest {

    /**
     * Index into activity.items, read only when getParams builds the body, so the list must still
     * hold that item at that moment.
     */
    private final int position;

    final LeadUpActivity activity;

    AddCartRequest8(LeadUpActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int position) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected Map getParams() {
        String data = "{\"act\":\"add_cart\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\","
                + "\"promotions_id\":\"" + activity.items.get(position).getPromotionsId() + "\",\"buy_num\":\"1\",\"goods_attr_id\":\"" + activity.items.get(position).getGoodsAttrId() + "\",\"promotions_type\":\"3\"}";
        String encrypted = cn.valdetix.liaoning.util.RequestEncryptor
                .encrypt(NWApplication.getInstance()
                        .getPrefs().getUserKey(), data);

        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
