/*
 * Removes a favourite for the current user. getParams builds a cancel_fav JSON with the stored uid
 * and the activity's followId, encrypts it with the user key and returns it as DATA beside the
 * plain SID and SN values.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CancelFavRequest3 extends StringRequest {
    final GroupBuyingContentActivity activity;

    CancelFavRequest3(GroupBuyingContentActivity groupbuyingcontentactivity, int i, String s,
                      com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = groupbuyingcontentactivity;
    }


    @Override
    protected Map getParams() {
        // The "all" value is always sent as "0". A null followId is written as the text null by
        // string concatenation.
        String scs =
                "{\"act\":\"cancel_fav\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\","
                        + "\"fav_id\":\"" + activity.followId + "\","
                        + "\"all\":\"0\"" + "}";
        String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), scs);
        Map<String, String> map = new HashMap<String, String>();
        map.put("SID", NWApplication.getInstance().getPrefs().getSid());
        map.put("SN", NWApplication.getInstance().getPrefs().getSn());
        map.put("DATA", encrypted);
        return map;

    }
}
