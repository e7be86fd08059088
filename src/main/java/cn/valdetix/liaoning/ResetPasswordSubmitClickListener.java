/*
 * Checks the change-password form in order and stops at the first failure with a toast. The old
 * password must be present, the new password must be present, and the confirmation must equal the
 * new one. A network connection must also exist; only then does it call
 * activity.submitNewPassword.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class ResetPasswordSubmitClickListener implements OnClickListener{
	final ResetPasswordActivity activity;
	
	ResetPasswordSubmitClickListener(ResetPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view){
		if (activity.oldPasswordInput.getText().toString().length() < 1) {
			ToastUtil.makeToast(
					activity.getApplicationContext(), "原密码不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (activity.newPasswordInput.getText().toString().length() < 1) {
			ToastUtil.makeToast(
					activity.getApplicationContext(), "新密码不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// No minimum length is checked here. Since the new password is non-empty, equality also
		// means the confirmation is non-empty.
		if (!activity.confirmPasswordInput.getText().toString().equals(
				activity.newPasswordInput.getText().toString())) {
			ToastUtil.makeToast(
					activity.getApplicationContext(),
					"新密码2次输入不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		// 0 means no network connection
		if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
			activity.submitNewPassword();
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(),
					"网络未连接！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
