/*
 * Cancels the dialog passed in at construction when clicked. Cancelling also fires any cancel
 * listener set on that dialog before it is dismissed.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class HowtopayDialogCancelListener implements android.view.View.OnClickListener {
    final HowtopayActivity activity;
    private final Dialog dialog;

    HowtopayDialogCancelListener(HowtopayActivity howtopayactivity, Dialog dialog1) {
        activity = howtopayactivity;
        dialog = dialog1;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}
