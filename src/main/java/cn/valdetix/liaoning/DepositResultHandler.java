/*
 * Handles payment results posted to DepositActivity: a what of 1 carries the raw result string in
 * obj, which AlipayResult2 parses into a status. Success returns to MainActivity and closes this
 * screen; a pending or failed result only shows a toast. Other what values are ignored.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.valdetix.liaoning.util.AlipayResult2;

class DepositResultHandler extends Handler {
	final DepositActivity activity;
	
	DepositResultHandler(DepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlipayResult2 payResult = new AlipayResult2((String) msg.obj);
			payResult.parse();

			// TextUtils.equals tolerates null, so a missing status matches neither code and ends
			// in the failure toast.
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {

				ToastUtil.makeToast(activity, "支付成功", Toast.LENGTH_SHORT).show();
				// The flag is set before MainActivity is started, so it is already in place when
				// that screen comes to the front.
				NWApplication.getInstance().getMainActivity().pendingMineOpen = true;
				Intent intent = new Intent(activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();

			} else {
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtil.makeToast(activity, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();

				} else {
					// 其他值判断为支付失败
					ToastUtil.makeToast(activity, "支付失败", Toast.LENGTH_SHORT).show();

				}
			}
			break;
		}
		default:
			break;
		}
	}
}
