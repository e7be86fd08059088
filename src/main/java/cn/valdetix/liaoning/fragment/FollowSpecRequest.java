package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个商品加入关注
 */
class FollowSpecRequest extends StringRequest {

    FollowSpecRequest(ShoppingCartFragment fragment, int method, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener,int position) {

        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.position=position;
    }

    final ShoppingCartFragment fragment;
    private  final int position;


    @Override
    protected Map getParams() {

        // fav_goods is the attr id, promotions id and goods type joined by colons, as every other
        // add_fav sends it, for example "34:5:1". Each value is read from the item at position.
        String data = "{\"act\":\"add_fav\",\"fav_goods\":\"" +fragment.cartItems.getGoods(position).getGoodsAttrId()+":"+fragment.cartItems.getGoods(position).getPromotionsId()+":"+fragment.cartItems.getGoods(position).getPromotionType()+ "\""
                + ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        // Encrypted with the stored key; SID and SN are sent unencrypted next to DATA.
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),data);

        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);

        return params;
    }
}
