/*
 * Handler that receives the result of an in-app payment as a message on the thread it was created
 * on. AlipayResult2 parses the raw result string, and its resultStatus chooses between the payment
 * success dialog, a "confirming" toast and a failure toast.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.valdetix.liaoning.util.AlipayResult2;

class PayResultHandler2 extends Handler {
	final PostOrderActivity activity;

	PayResultHandler2(final PostOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// Only what == 1 is handled; messages with any other what are ignored.
		case 1:
			// obj must be the raw result String; any other type makes this cast throw a
			// ClassCastException.
			final AlipayResult2 result = new AlipayResult2((String) msg.obj);
			result.parse();
			final String resultStatus = result.getResultStatus();

			// "9000" 表示支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				final Dialog dialog = NWApplication.getInstance().createPaymentSuccessDialog(this.activity);
				dialog.show();
			} else {
				// "8000" 表示支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastHelper.makeToast(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
				} else {
					// 其他值视为支付失败
					ToastHelper.makeToast(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
}
