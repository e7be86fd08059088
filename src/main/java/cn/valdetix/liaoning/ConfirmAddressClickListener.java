/*
 * Closes the address screen. RESULT_OK is set only when at least one address exists, so with an
 * empty list the caller receives the default result.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.app.Activity;

class ConfirmAddressClickListener implements View.OnClickListener {
    final ReceivingAdrActivity activity;

    ConfirmAddressClickListener(ReceivingAdrActivity receivingAdrActivity) {
        activity = receivingAdrActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.addresses.size() > 0) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
