/*
 * Click handler for a dialog button whose only action is cancelling the dialog it was given.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final ShoppingCartFragment fragment;

	CancelDialogClickListener(ShoppingCartFragment shoppingCartFragment, Dialog dialog) {
		fragment = shoppingCartFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Cancelling closes the dialog without touching the cart.
		dialog.cancel();
	}
}
