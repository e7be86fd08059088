/*
 * Runs when the pay-method popup closes. If balance alone is ticked and amountDue exceeds balance,
 * it shows the dialog from createBalanceDialog. It then writes a label for the chosen payment
 * combination into amountView.
 */
package cn.valdetix.liaoning;

import android.app.AlertDialog;
import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
	final PostOrderActivity activity;

	PopupDismissListener3(final PostOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		if (this.activity.amountDue > this.activity.balance && this.activity.balanceChecked
				&& !this.activity.wxpayChecked && !this.activity.alipayChecked) {
			final AlertDialog dialog = this.activity.createBalanceDialog(this.activity);
			dialog.show();
		}
		String amountStr = "未选择";
		// Combined choices are tested before balance alone; otherwise balance plus alipay would be
		// labelled just "余额支付". For example, balanceChecked with alipayChecked gives "余额支付+支付宝支付",
		// and with nothing ticked the label stays "未选择".
		if (this.activity.wxpayChecked && this.activity.balanceChecked) {
			amountStr = "余额支付+微信支付";
		} else if (this.activity.alipayChecked && this.activity.balanceChecked) {
			amountStr = "余额支付+支付宝支付";
		} else if (this.activity.balanceChecked) {
			amountStr = "余额支付";
		} else if (this.activity.alipayChecked) {
			amountStr = "支付宝支付";
		} else if (this.activity.wxpayChecked) {
			amountStr = "微信支付";
		}
		this.activity.amountView.setText(amountStr);
	}
}
