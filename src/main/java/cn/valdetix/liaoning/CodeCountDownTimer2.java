/*
 * Drives the send-code button of FindPassWordActivity during the resend wait: each tick disables
 * it and shows the whole seconds left, and finishing re-enables it with retry text.
 */
package cn.valdetix.liaoning;

import android.os.CountDownTimer;

class CodeCountDownTimer2 extends CountDownTimer {
    public CodeCountDownTimer2(FindPassWordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeView.setText("重新验证");
        activity.sendCodeView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows "59秒".
        activity.sendCodeView.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
    }

    final FindPassWordActivity activity;
}
