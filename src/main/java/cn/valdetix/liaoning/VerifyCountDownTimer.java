/*
 * Drives SetPhoneActivity's send-code button through a countdown. Each tick disables the button
 * and shows the remaining whole seconds in green on white. On finish it shows the re-verify text,
 * yellow background and white text, and becomes clickable again.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.os.CountDownTimer;

class VerifyCountDownTimer extends CountDownTimer {
  final SetPhoneActivity activity;

  public VerifyCountDownTimer(SetPhoneActivity setPhoneActivity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = setPhoneActivity;
  }

  @Override
  public void onFinish() {
    activity.sendCodeButton.setText("重新验证");
    activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.yellow));
    activity.sendCodeButton.setTextColor(Color.WHITE);
    activity.sendCodeButton.setClickable(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    activity.sendCodeButton.setClickable(false);
    activity.sendCodeButton.setBackgroundColor(Color.WHITE);
    activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.green));
    // Integer division drops the fraction, so 59,400 ms remaining shows as 59.
    activity.sendCodeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
  }
}
