/*
 * Builds the POST body for loading goods details. A pro_goods_info command with the activity's
 * type and goodsAttrId, plus the stored city and uid, is encrypted with the device key and sent
 * with SID and SN.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GoodsInfoRequest3 extends StringRequest {
    final GroupBuyingContentActivity activity;

    GoodsInfoRequest3(GroupBuyingContentActivity activity, int method, String url, Listener<String> listener,
            ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        }

    @Override
    protected Map<String, String> getParams() {
        // String concatenation writes a null uid as the text "null", so the request is built even
        // when no user is stored.
        String params = "{\"act\":\"pro_goods_info\",\"type\":\""
                + activity.type + "\",\"goods_attr_id\":\"" + activity.goodsAttrId
                + "\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity() + "\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\"}";

        // Encrypted with the device key, while the cart and favorite requests use the user key.
        String encryptedParams = RequestEncryptor.encrypt(NWApplication
                .getInstance().getPrefs().getDeviceKey(), params);

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        requestParams.put("SN", NWApplication.getInstance().getPrefs().getSn());
        requestParams.put("DATA", encryptedParams);
        return requestParams;
    }
}
