/*
 * Dialog button handler that cancels the dialog it was built with, which also runs that dialog's
 * cancel listener if it has one.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class GiftCardCancelListener implements OnClickListener {
	
	private final Dialog dialog;
	
	final GiftCardActivity activity;

	GiftCardCancelListener(GiftCardActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
