/*
 * Volley string request that asks the server to cancel one favorite of the current user. Volley
 * calls getParams only when it builds the request body, so the payload reads activity.followId at
 * send time, not when the request is constructed.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CancelFavoriteRequest extends StringRequest {
    final BuyerActivity activity;
    CancelFavoriteRequest(BuyerActivity activity, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // The JSON is built by hand: fav_id comes from activity.followId, so that id must be set
        // before the request is queued. If it is null, the text null is written inside the quotes.
        // all is always sent as 0.
        String data = "{\"act\":\"cancel_fav\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"fav_id\":\"" + activity.followId + "\",\"all\":\"0\"}";
        // Only the encrypted form of the JSON goes out, under the DATA key. SID and SN travel as
        // plain form fields.
        String dataEncode = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
        Map<String,String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", dataEncode);
        return params;
    }
}
