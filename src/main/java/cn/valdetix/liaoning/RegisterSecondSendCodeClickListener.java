/*
 * Handles the resend-code click on the second registration screen. It requires an 11-character
 * phone number and a network connection, then starts the countdown and asks the activity to
 * request a new code.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class RegisterSecondSendCodeClickListener implements OnClickListener {
	final RegisterSecondActivity activity;

	RegisterSecondSendCodeClickListener(RegisterSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.phoneEdit.getText().toString().length() != 11) {
			ToastUtil.makeToast(activity.getApplicationContext(), "手机号码错误",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// 0 means no network connection
		if (NetworkUtil.getNetworkType(activity
				.getApplicationContext()) != 0) {
			// The timer starts before the request is sent; the response listener cancels it again
			// if the server answers with a status other than 1.
			activity.countDownTimer.start();
			activity.requestVerifyCode();
		}else{
			ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
}
