/*
 * Volley string request that fetches goods information for the attribute id held by
 * OrderCommondActivity. getParams assembles a goods_info JSON command from the activity's
 * goodsAttrId, a fixed type of 0 and the stored city. It encrypts the command with the device key
 * and posts it as DATA beside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class GoodsInfoRequest4 extends StringRequest {
    final OrderCommondActivity activity;

    GoodsInfoRequest4(OrderCommondActivity orderCommondActivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = orderCommondActivity;
    }

    @Override
    protected Map getParams() {
        // For goodsAttrId 15 and city 2, the plaintext is
        // {"act":"goods_info","goods_attr_id":"15","type":"0","city":"2"}.
        String s = "{\"act\":\"goods_info\",\"goods_attr_id\":\"" + activity.goodsAttrId + "\"" + ",\"type\":\"" + "0" + "\"" + ",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\"}";
        // Encrypted with the device key rather than the user key that the order requests use.
        String s1 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), s);
        Map hashmap = new HashMap();
        hashmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashmap.put("DATA", s1);
        return hashmap;
    }
}
