/*
 * Checks the invoice form before submitting: an empty note input only shows a toast saying the
 * invoice title cannot be empty, and otherwise submitAuth runs when a network is available.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

class InvoiceSubmitClickListener implements View.OnClickListener {

	final InvoiceActivity activity;

	InvoiceSubmitClickListener(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.noteInput.getText().toString().length() < 1) {
			Toast toast = ToastUtil.makeToast(activity.getApplicationContext(),
					"发票抬头不能为空", Toast.LENGTH_SHORT);
			toast.show();
		} else {
			int networkType = cn.valdetix.liaoning.util.NetworkUtil
					.getNetworkType(activity.getApplicationContext());
			// NetworkUtil returning 0 is treated as no connection and shows a
			// network-not-connected toast; any other value lets the submission proceed.
			if (networkType != 0) {
				activity.submitAuth();
			} else {
				Toast toast = ToastUtil.makeToast(
						activity.getApplicationContext(), "网络未连接！",
						Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

}
