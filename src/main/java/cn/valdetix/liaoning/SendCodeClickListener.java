/*
 * Checks that verifyCodeEdit holds exactly 11 characters, then starts the resend countdown and
 * asks the activity for a verification code. Otherwise it toasts and nothing is sent.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

class SendCodeClickListener implements View.OnClickListener {
    SendCodeClickListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.verifyCodeEdit.getText().toString().length() == 0) {
            ToastHelper.makeToast(activity.getApplicationContext(), "手机号不能为空！",
                    Toast.LENGTH_SHORT).show();
        }
        else if (activity.verifyCodeEdit.getText().toString().length() != 11) {
            ToastHelper.makeToast(activity.getApplicationContext(), "手机号错误",
                    Toast.LENGTH_SHORT).show();
        }
        else {
            // The countdown starts before the request; nothing here stops it if the request fails.
            activity.countDownTimer.start();
            activity.requestVerificationCode();
        }
    }

    final FindPassWordActivity activity;
}
