/*
 * Confirms the pay-method popup. If balance alone is ticked, with neither wxpay nor alipay, and
 * amountDue exceeds balance, it shows the dialog from createBalanceDialog and leaves the popup
 * open. Otherwise it dismisses the popup.
 */
package cn.valdetix.liaoning;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

class PayClickListener implements View.OnClickListener {

	private final PopupWindow popupWindow;

	final PostOrderActivity activity;

	PayClickListener(final PostOrderActivity activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(final View v) {
		if (this.activity.amountDue > this.activity.balance && this.activity.balanceChecked
				&& !this.activity.wxpayChecked && !this.activity.alipayChecked) {
			final AlertDialog dialog = this.activity.createBalanceDialog(this.activity);
			dialog.show();
		} else
			this.popupWindow.dismiss();
	}
}
