/*
 * Click handler that closes the dialog it was built with by cancelling it, so any cancel listener
 * set on that dialog runs as well.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final BuyerActivity activity;
    private final Dialog dialog;
    DialogCancelListener(BuyerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.cancel();
    }
}
