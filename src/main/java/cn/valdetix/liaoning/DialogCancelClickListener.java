/*
 * Closes the given dialog when the view is clicked.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final MyBargainActivity activity;
    private final Dialog dialog;

    DialogCancelClickListener(MyBargainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // cancel(), not dismiss(), is used here, so any cancel listener on the dialog also runs.
        this.dialog.cancel();
    }
}
