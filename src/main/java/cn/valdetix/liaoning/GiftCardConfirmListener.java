/*
 * Confirm-button handler of the exchange dialog: it closes the dialog, then passes the text typed
 * into input to activity.submitUserAuth.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class GiftCardConfirmListener implements OnClickListener {
	
	private final Dialog dialog;
	
	private final EditText input;
	
	final GiftCardActivity activity;

	GiftCardConfirmListener(GiftCardActivity activity, Dialog dialog, EditText input) {
		this.activity = activity;
		this.dialog = dialog;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		// The text goes on unchecked, so an empty entry still reaches submitUserAuth.
		activity.submitUserAuth(input.getText().toString());
	}
}
