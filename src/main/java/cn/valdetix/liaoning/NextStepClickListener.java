/*
 * Validates the reset form and moves on to SetNewPassWordActivity. The text of verifyCodeEdit is
 * checked as the phone number (non-empty, then NetworkUtil.isValidPhone), and the text of
 * newPasswordEdit is checked as the code (non-empty, then exactly six characters after trimming).
 * The first failed check toasts and stops. On success the code, the phone and the userKEY stored
 * by the send-code response go into a bundle under "user", and the activity starts for result with
 * request code 10.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class NextStepClickListener implements View.OnClickListener {
    NextStepClickListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.verifyCodeEdit.getText().toString().length() == 0) {
            ToastHelper.makeToast(activity.getApplicationContext(), "手机号不能为空！",
                    Toast.LENGTH_SHORT).show();
        }
        else if (!NetworkUtil.isValidPhone(activity.verifyCodeEdit.getText().toString())) {
            ToastHelper.makeToast(activity.getApplicationContext(), "手机号输入有误",
                    Toast.LENGTH_SHORT).show();
        }
        else if (activity.newPasswordEdit.getText().toString().length() == 0) {
            ToastHelper.makeToast(activity.getApplicationContext(), "验证码为不能为空",
                    Toast.LENGTH_SHORT).show();
        }
        else if (activity.newPasswordEdit.getText().toString().trim().length() != 6) {
            ToastHelper.makeToast(activity.getApplicationContext(), "请输入正确的验证码",
                    Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(activity, SetNewPassWordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("code", activity.newPasswordEdit.getText().toString().trim());
            bundle.putString("phone", activity.verifyCodeEdit.getText().toString());
            bundle.putString("userKEY", activity.phoneNumber);
            intent.putExtra("user", bundle);
            activity.startActivityForResult(intent, 10);
        }
    }

    final FindPassWordActivity activity;
}
