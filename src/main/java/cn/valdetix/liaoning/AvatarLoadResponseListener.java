/*
 * Volley success callback that casts the delivered response to a Bitmap and passes it to the
 * activity's saveHeadImage.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;

import com.android.volley.Response;

class AvatarLoadResponseListener implements Response.Listener {
    final oauthSetPhoneActivity activity;

    AvatarLoadResponseListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects the request to deliver a Bitmap; any other response type throws
        // ClassCastException here.
        handleAvatarBitmap((Bitmap) obj);
    }

    public void handleAvatarBitmap(Bitmap bitmap) {
        activity.saveHeadImage(bitmap);
    }
}
