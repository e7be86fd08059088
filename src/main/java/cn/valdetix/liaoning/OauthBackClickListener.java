/*
 * Click handler that only finishes oauthSetPhoneActivity, with no result set, so the caller sees
 * the default cancelled result.
 */
package cn.valdetix.liaoning;

import android.view.View;

class OauthBackClickListener implements android.view.View.OnClickListener {
    final oauthSetPhoneActivity activity;

    OauthBackClickListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
