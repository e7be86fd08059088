/*
 * Builds the form body for an add_cart call that puts one row of MyInterestActivity's list into
 * the cart. The JSON payload always asks for a buy_num of 1. It is encrypted with the user key
 * before it goes out as DATA, next to the SID and SN values from the preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddCartRequest9 extends StringRequest {
    final MyInterestActivity activity;
    private final int position;

    AddCartRequest9(MyInterestActivity myInterestActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int position) {
        super(method, url, listener, errorListener);
        this.activity = myInterestActivity;
        this.position = position;
    }

    /**
     * Volley calls this while building the body, so the row is looked up by position at that
     * moment, not at construction; if the list has shrunk below that index, get throws.
     */
    @Override
    protected Map<String, String> getParams() {
        // promotions_id, goods_attr_id and type come from the fields InterestListListener fills.
        String data = "{\"act\":\"add_cart\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"promotions_id\":\"" + activity.items.get(position).getPromotionsId() + "\",\"buy_num\":\"1\",\"goods_attr_id\":\"" + activity.items.get(position).getGoodsAttrId() + "\",\"promotions_type\":\"" + activity.items.get(position).getPromotionType() + "\"}";
        data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
        Map<String, String> param = new HashMap();
        param.put("SID", NWApplication.getInstance().getPrefs().getSid());
        param.put("SN", NWApplication.getInstance().getPrefs().getSn());
        param.put("DATA", data);
        return param;
    }
}
