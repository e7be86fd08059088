/*
 * Click handler that cancels its dialog. Unlike a plain dismiss, this also triggers the dialog's
 * cancel listener, if one was set.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener2 implements View.OnClickListener {

	private final Dialog dialog;
	final PostOrderActivity activity;

	CancelDialogClickListener2(final PostOrderActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.cancel();
	}
}
