/*
 * Dialog button handler that cancels its dialog; it does the same as GiftCardCancelListener and
 * runs any cancel listener set on the dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class GiftCardDismissListener implements OnClickListener {
	
	private final Dialog dialog;
	
	final GiftCardActivity activity;

	GiftCardDismissListener(GiftCardActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
