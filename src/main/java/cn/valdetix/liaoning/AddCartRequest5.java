package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.RequestEncryptor;

/**
 * StringRequest whose params carry the encrypted "add_cart" call for a single
 * product (by position in activity.items): uid, promotions_id, buy_num "1",
 * goods_attr_id and promotions_type.
 */
class AddCartRequest5 extends StringRequest {
    final CommodityListActivity2 activity;
    private final int position;

    AddCartRequest5(CommodityListActivity2 activity, int method, String url, Response.Listener listener,
                    Response.ErrorListener errorListener, int position) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected Map getParams() {
        // The promotion type is sent as promotions_type. GoodsDetailClickListener and the adapter
        // badge read the same getters.
        String jsonParams = "{\"act\":\"add_cart\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid()
                + "\",\"promotions_id\":\"" + ((Product) activity.items.get(position)).getPromotionsId()
                + "\",\"buy_num\":\"1\",\"goods_attr_id\":\"" + ((Product) activity.items.get(position)).getGoodsAttrId()
                + "\",\"promotions_type\":\"" + ((Product) activity.items.get(position)).getPromotionType() + "\"}";
        // This uses the user key rather than the default key, so it needs a logged-in user;
        // AddToCartClickListener2 checks for a uid first.
        String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonParams);
        Map map = new HashMap();
        map.put("SID", NWApplication.getInstance().getPrefs().getSid());
        map.put("SN", NWApplication.getInstance().getPrefs().getSn());
        map.put("DATA", encrypted);
        return map;
    }
}
