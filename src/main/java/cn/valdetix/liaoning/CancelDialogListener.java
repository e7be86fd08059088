/*
 * Closes the stored dialog through cancel on each click of the attached view, which runs cancel
 * handling and then dismisses it.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final NWApplication application;
    private final Dialog dialog;

    CancelDialogListener(NWApplication application, Dialog dialog){
        this.application = application;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
