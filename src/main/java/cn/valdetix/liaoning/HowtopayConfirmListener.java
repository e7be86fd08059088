/*
 * Confirms the choice on HowtopayActivity. A dialog from createDialog is shown only when
 * totalPrice exceeds fund and balance is the only one of the three options checked; otherwise it
 * sets result 1 and finishes.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class HowtopayConfirmListener implements android.view.View.OnClickListener {
    final HowtopayActivity activity;

    HowtopayConfirmListener(HowtopayActivity howtopayactivity) {
        activity = howtopayactivity;
    }

    public void onClick(View view) {


        // For example, totalPrice 100 with fund 80 and only balanceChecked true shows the dialog,
        // while also checking fund or total skips it.
        if (activity.totalPrice > activity.fund && activity.balanceChecked && !activity.totalChecked
                && !activity.fundChecked) {
            Dialog dialog = activity.createDialog(activity);
            dialog.show();


        } else {
            activity.setResult(1);
            activity.finish();
        }

    }
}
