/*
 * POST request that asks for a red-packet share for the MyBargainActivity item at a fixed
 * position. When Volley builds the body it writes an rp_share command with the item's goods
 * attribute id and the uid, encrypts it with the user key, and sends it as DATA with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.RequestEncryptor;

class RedPacketShareRequest extends StringRequest {
    final MyBargainActivity activity;
    private final int position;

    RedPacketShareRequest(MyBargainActivity activity, int method, String url, Response.Listener listener,
                          Response.ErrorListener errorListener, int position) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.position = position;
    }

    protected Map getParams() {
        // position must still index items when the request is sent.
        String jsonStr = "{\"act\":\"rp_share\",\"goods_attr_id\":\""
                + ((Product) this.activity.items.get(position)).getGoodsAttrId() + "\",\""
                + "uid\":\"" + NWApplication.getInstance().getPrefs().getUid()
                + "\"}";
        String postData = RequestEncryptor.encrypt(
                NWApplication.getInstance().getPrefs().getUserKey(), jsonStr);
        // The form body is the three fields SID, SN and DATA.
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", postData);
        return params;
    }
}
