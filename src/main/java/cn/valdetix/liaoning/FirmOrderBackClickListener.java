/*
 * Closes FirmOrderActivity when its back control is clicked, with no check or confirmation.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FirmOrderBackClickListener implements View.OnClickListener {
    FirmOrderBackClickListener(FirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final FirmOrderActivity activity;
}
