/*
 * On click, starts SetPhoneActivity's countdown timer and makes the next button clickable, with
 * white text on the yellow colour resource. The timer's ticks then disable sendCodeButton until it
 * finishes.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {
  final SetPhoneActivity activity;

  ResendCodeClickListener(SetPhoneActivity setPhoneActivity) {
    this.activity = setPhoneActivity;
  }

  @Override
  public void onClick(View v) {
    activity.countDownTimer.start();
    activity.nextButton.setClickable(true);
    activity.nextButton.setTextColor(Color.WHITE);
    activity.nextButton.setBackgroundColor(activity.getResources().getColor(R.color.yellow));
  }
}
