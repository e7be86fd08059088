/*
 * Closes the update dialog when it is dismissed. If the start check already passed, it asks the
 * start handler to leave the splash after one second.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
	final StartActivity activity;
    private final Dialog updateApkDialog;

    DialogDismissListener(StartActivity startActivity, Dialog dialog)
	{
		activity = startActivity;
        updateApkDialog = dialog;
	}

	public void onClick(View view)
	{
        updateApkDialog.cancel();
		if (activity.startupChecked){
			activity.handler.sendEmptyMessageDelayed(0, 1000L);
		}
	}
}
