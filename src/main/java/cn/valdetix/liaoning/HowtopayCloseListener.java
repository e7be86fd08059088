/*
 * Finishes HowtopayActivity on click without setting a result code, unlike the confirm listener's
 * setResult(1).
 */
package cn.valdetix.liaoning;

import android.view.View;

class HowtopayCloseListener implements android.view.View.OnClickListener {
    final HowtopayActivity activity;

    HowtopayCloseListener(HowtopayActivity howtopayactivity) {
        activity = howtopayactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
