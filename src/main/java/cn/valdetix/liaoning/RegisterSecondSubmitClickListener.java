/*
 * Validates the second registration form and, if every check passes and a network is present,
 * calls activity.register with the phone number and password. The checks run as one else-if chain,
 * so only the first failing check shows its toast and nothing is sent.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class RegisterSecondSubmitClickListener implements OnClickListener {
	final RegisterSecondActivity activity;

	RegisterSecondSubmitClickListener(RegisterSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// This check has no return or else, so its toast is shown and the chain below still runs.
		if (activity.phoneEdit.getText().toString().length() == 0) {
			ToastUtil.makeToast(activity.getApplicationContext(), "手机号不能为空！",
					Toast.LENGTH_SHORT).show();
		}
		if (!NetworkUtil.isValidPhone(activity.phoneEdit.getText().toString())) {
			ToastUtil.makeToast(activity.getApplicationContext(), "手机号输入有误",
					Toast.LENGTH_SHORT).show();
		} else if (activity.codeEdit.getText().toString().length() == 0) {
			ToastUtil.makeToast(activity.getApplicationContext(), "验证码不能为空！",
					Toast.LENGTH_SHORT).show();
		} else if (activity.passwordEdit.getText().toString().length() == 0) {
			ToastUtil.makeToast(activity.getApplicationContext(), "密码不能为空！",
					Toast.LENGTH_SHORT).show();
		} else if (activity.confirmEdit.getText().toString().length() == 0) {
			ToastUtil.makeToast(activity.getApplicationContext(), "确认密码不能为空！",
					Toast.LENGTH_SHORT).show();
		} else if (activity.codeEdit.getText().toString().length() != 6) {
			ToastUtil.makeToast(activity.getApplicationContext(), "验证码错误",
					Toast.LENGTH_SHORT).show();
		} else if (activity.confirmEdit.getText().toString().length() < 6) {
			ToastUtil.makeToast(activity.getApplicationContext(), "密码最少为6位",
					Toast.LENGTH_SHORT).show();
		} else if (!activity.confirmEdit.getText().toString().equals(activity.passwordEdit.getText().toString())) {
			ToastUtil.makeToast(activity.getApplicationContext(), "2次密码输入不一致",
					Toast.LENGTH_SHORT).show();
		} else if (NetworkUtil.getNetworkType(activity
				.getApplicationContext()) != 0) {
			activity.register(activity.phoneEdit.getText().toString(),
					activity.passwordEdit.getText().toString());
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
	}

}
