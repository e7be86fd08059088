/*
 * Handles the confirm tap on the update dialog: it closes the dialog, shows the activity's loading
 * view, and starts a new ApkDownloadTask on the given APK URL, storing it in the activity's
 * updateTask field.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class ApkDownloadClickListener implements View.OnClickListener
{
	final StartActivity activity;
    private final String apkUrl;
    private final Dialog updateApkDialog;

    ApkDownloadClickListener(StartActivity startActivity, Dialog dialog, String apkUrl)
	{
		activity = startActivity;
        updateApkDialog = dialog;
        this.apkUrl = apkUrl;
	}

	public void onClick(View view)
	{
        updateApkDialog.cancel();
		activity.showLoadingView();
		activity.updateTask = new ApkDownloadTask(activity);
        activity.updateTask.execute(apkUrl);
	}
}
