/*
 * Click handler that only dismisses the dialog it was built with and changes nothing else in
 * MainActivity.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Dialog dialog;
	
	DismissDialogClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
