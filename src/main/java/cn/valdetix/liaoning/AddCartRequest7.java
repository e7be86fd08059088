/*
 * Sends an add-to-cart call for the group-buying item as encrypted form parameters. getParams
 * builds an add_cart JSON string from the stored uid and the activity's promotionsId, current
 * numView quantity and goodsAttrId, with promotions_type fixed at 2. It encrypts that string with
 * the user key through RequestEncryptor and returns it under DATA, beside the plain SID and SN
 * session values.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

/**
 * 加入购物车请求
 */
class AddCartRequest7 extends StringRequest {
    final GroupBuyingContentActivity activity;

    AddCartRequest7(GroupBuyingContentActivity groupbuyingcontentactivity, int i, String s,
                    com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = groupbuyingcontentactivity;
    }


    @Override
    protected Map getParams() {
        // The activity fields are read when Volley asks for the body, not when the request is
        // constructed, so the quantity sent is whatever numView shows at that moment.
        String scs = "{\"act\":\"add_cart\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid()
                + "\",\"promotions_id\":\""
                + activity.promotionsId + "\",\"buy_num\":\""
                + activity.numView.getNumber()
                + "\",\"goods_attr_id\":\"" + activity.goodsAttrId
                + "\",\"promotions_type\":\"2\"}";
        String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), scs);
        Map<String, String> map = new HashMap<String, String>();
        map.put("SID", NWApplication.getInstance().getPrefs().getSid());
        map.put("SN", NWApplication.getInstance().getPrefs().getSn());
        map.put("DATA", encrypted);
        return map;

    }
}
