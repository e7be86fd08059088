/*
 * Volley success callback that parses the reply string as JSON and reads its status. A malformed
 * body or a missing status key is caught here and its stack trace printed.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseListener implements Response.Listener {
    final oauthSetPhoneActivity activity;

    StatusResponseListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleStatusResponse((String) obj);
    }

    public void handleStatusResponse(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            int status = obj.getInt("status");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
