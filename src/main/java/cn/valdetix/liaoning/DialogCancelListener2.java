/*
 * Cancel button handler that only cancels the dialog passed to it, leaving the history list
 * unchanged.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogCancelListener2 implements OnClickListener {
	final DepositHistoryActivity activity;

	private final Dialog dialog;

	DialogCancelListener2(DepositHistoryActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
