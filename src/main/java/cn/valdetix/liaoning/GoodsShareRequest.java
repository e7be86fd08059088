/*
 * Volley string request that reports a share of the current goods item to the server. It works
 * like the cancel-favorite request. getParams builds the JSON at send time from
 * activity.goodsAttrId and the stored uid, encrypts it with the user key, and posts it as DATA
 * next to the plain SID and SN fields.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class GoodsShareRequest extends StringRequest {
    final BuyerActivity activity;
    GoodsShareRequest(BuyerActivity activity, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        String data = "{\"act\":\"rp_share\",\"goods_attr_id\":\"" + activity.goodsAttrId + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        String dataEncode = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
        Map<String,String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", dataEncode);
        return params;
    }
}
