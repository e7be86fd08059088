/*
 * Volley error callback tied to an oauthSetPhoneActivity; its handler body is empty, so any
 * failure is silently dropped with no toast or state change.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AvatarLoadErrorListener implements Response.ErrorListener { final oauthSetPhoneActivity activity;

    AvatarLoadErrorListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {

    }
}
