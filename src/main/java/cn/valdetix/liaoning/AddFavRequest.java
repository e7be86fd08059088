/*
 * Builds the POST body for an add_fav call on the goods open in BuyNowContentActivity. Volley
 * calls getParams when it builds the request body, so the goods key and uid are read at send time,
 * not when the request is constructed.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddFavRequest extends StringRequest {
    final BuyNowContentActivity activity;

    AddFavRequest(BuyNowContentActivity buynowcontentactivity, int i, String s, Response.Listener<String> listener,
            Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = buynowcontentactivity;
    }

    /**
     * Values go into quoted JSON fields by plain concatenation. The text is encrypted with the
     * user key and sent as DATA, next to the plain SID and SN fields.
     */
    protected Map<String,String> getParams(){
        String jsonString = "{\"act\":\"add_fav\",\"fav_goods\":\"" + activity.getGoodsKey()
                + "\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\"}";

        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),
                jsonString);

        Map<String,String> params = new HashMap<String,String>();

        params.put("SID",NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);

        return params;

    }
}
