/*
 * Supplies the form parameters for an add_cart call that adds one entry of a
 * BuyNowPrepareFragment's items list. Volley asks for getParams when it builds the request body,
 * so the item is read then, not when the request is constructed.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加到购物车
 */
class AddToCartRequest2 extends StringRequest {

    /**
     * position indexes fragment.items and must still point at the same entry when getParams runs.
     */
    AddToCartRequest2(BuyNowPrepareFragment fragment, int method, String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, int position) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.position = position;
    }

    final BuyNowPrepareFragment fragment;
    private final int position;

    @Override
    protected Map getParams() {

        // promotions_id takes the item's getPromotionsId value and goods_attr_id takes getGoodsAttrId, with
        // the quantity fixed at "1" and promotions_type fixed at "1".
        String data = "{\"act\":\"add_cart\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() +
                "\",\"promotions_id\":\"" +fragment.items.get(position).getPromotionsId() + "\"" +
                ",\"buy_num\":\"1\",\"goods_attr_id\":\"" + fragment.items.get(position).getGoodsAttrId() + "\"," +
                "\"promotions_type\":\"1\"" +
                "}";
        // Only this encrypted JSON, made with the key from getUserKey, goes in DATA. SID and SN
        // are put in the map as the preferences return them.
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
