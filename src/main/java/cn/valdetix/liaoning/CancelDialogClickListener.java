/*
 * Click handler that cancels the dialog it was built with. Cancel runs any cancel listener set on
 * that dialog before dismissing it.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

	private final Dialog dialog;
	final PostOrderActivity activity;

	CancelDialogClickListener(final PostOrderActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.cancel();
	}
}
