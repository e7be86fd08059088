/*
 * Closes the given dialog when the bound view is clicked.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final BuyerActivity activity;

    CancelClickListener(BuyerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel rather than dismiss, so any cancel listener set on the dialog also runs before it
        // closes.
        dialog.cancel();
    }
}
