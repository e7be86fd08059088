/*
 * Cancels the dialog and sets pendingHomeOpen on the application's main activity. No activity is
 * started, so the flag takes effect only when the main activity acts on it.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class DialogTrueFlagListener implements View.OnClickListener{

    final NWApplication application;
    private final Dialog dialog;
    DialogTrueFlagListener(NWApplication application, Dialog dialog){
        this.application = application;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        application.mainActivity.pendingHomeOpen = true;
    }
}
