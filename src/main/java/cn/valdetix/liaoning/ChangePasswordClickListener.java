/*
 * On click, validates the two password fields of SetNewPassWordActivity. If every check passes and
 * a network is present, it calls the activity's changePassword. Each failed check shows one short
 * toast and stops there.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class ChangePasswordClickListener implements View.OnClickListener {
  final SetNewPassWordActivity activity;

  ChangePasswordClickListener(SetNewPassWordActivity setNewPassWordActivity) {
    this.activity = setNewPassWordActivity;
  }

  @Override
  public void onClick(View v) {
    // Checks run in a fixed order: empty fields, a new password under six characters, a mismatch,
    // then network type. For example, "abc12" in both fields fails the length check and never
    // reaches the mismatch test.
    if (activity.newPasswordInput.getText().toString().length() == 0 || activity.confirmPasswordInput.getText().toString().length() == 0) {
      ToastUtil.makeToast(activity.getApplicationContext(), "密码为空！", Toast.LENGTH_SHORT).show();
    } else {
      // Only the new field's length is tested, because the confirm field must equal it to get any
      // further.
      if (activity.newPasswordInput.getText().toString().length() < 6) {
        ToastUtil.makeToast(activity.getApplicationContext(), "密码不能少于6位", Toast.LENGTH_SHORT).show();
      } else if (!activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())) {
        ToastUtil.makeToast(activity.getApplicationContext(), "2次输入的密码不一致", Toast.LENGTH_SHORT).show();
      } else if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
        activity.changePassword();
      } else {
        ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
