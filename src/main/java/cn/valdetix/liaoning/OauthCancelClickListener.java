/*
 * Click handler that reports RESULT_OK to the caller and then closes oauthSetPhoneActivity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.app.Activity;

class OauthCancelClickListener implements android.view.View.OnClickListener {
    final oauthSetPhoneActivity activity;

    OauthCancelClickListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onClick(View view) {
        // The result has to be set before finish so the caller receives it.
        activity.  setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
