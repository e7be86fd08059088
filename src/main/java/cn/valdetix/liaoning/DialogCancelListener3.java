/*
 * Click handler for a dialog's cancel button; it only cancels the dialog and leaves the activity
 * and its list untouched.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener3 implements View.OnClickListener {
    final MyInterestActivity activity;
    private final Dialog dialog;

    DialogCancelListener3(MyInterestActivity myInterestActivity, Dialog dialog) {
        this.activity = myInterestActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
