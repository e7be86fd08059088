/*
 * Builds the POST body for adding the current promotion to the user's favorites. An add_fav
 * command carrying the promotion key and uid is encrypted with the user key, then sent alongside
 * SID and SN from the stored preferences.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FavoriteAddRequest extends StringRequest {
    final GroupBuyingContentActivity activity;

    FavoriteAddRequest(GroupBuyingContentActivity activity, int method, String url, Listener<String> listener,
            ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        }

    @Override
    protected Map<String, String> getParams() {
        String params = "{\"act\":\"add_fav\",\"fav_goods\":\""
                + activity.getPromotionKey() + "\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        // Encrypted with the per-user key, while the goods-detail request uses the device key
        // instead.
        String encryptedParams = RequestEncryptor.encrypt(NWApplication
                .getInstance().getPrefs().getUserKey(), params);

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        requestParams.put("SN", NWApplication.getInstance().getPrefs().getSn());
        requestParams.put("DATA", encryptedParams);
        return requestParams;
    }
}
