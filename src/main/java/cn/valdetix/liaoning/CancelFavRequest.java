/*
 * Sends a cancel_fav call for the favourite whose id the activity holds in followId, with all set
 * to 0. The payload is JSON encrypted with the user key, posted as DATA with SID and SN, and built
 * when Volley asks for the body.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CancelFavRequest extends StringRequest {
    final BuyNowContentActivity activity;

    CancelFavRequest(BuyNowContentActivity buynowcontentactivity, int i, String s, Response.Listener<String> listener,
            Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = buynowcontentactivity;
    }

    protected Map<String,String> getParams(){

        // followId is joined in by string concatenation, so when it is null the fav_id field
        // carries the text null.
        String jsonString = "{\"act\":\"cancel_fav\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\","
                + "\"fav_id\":\""+ activity.followId+"\","
                +"\"all\":\"0\"}";

        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(),
                jsonString);

        Map<String,String> params = new HashMap<String,String>();

        params.put("SID",NWApplication.getInstance().getPrefs().getSid());
        params.put("SN",NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);

        return params;
    }
}
