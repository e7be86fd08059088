/*
 * Cancels the stored dialog when the attached view is clicked; cancel also dismisses the dialog
 * after its cancel handling runs.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class CancelDialogButtonListener implements View.OnClickListener{

    final NWApplication application;
    private final Dialog dialog;

    CancelDialogButtonListener(NWApplication application, Dialog dialog){
        this.application = application;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    dialog.cancel();
    }
}
