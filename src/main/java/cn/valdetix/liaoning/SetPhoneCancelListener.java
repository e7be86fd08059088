/*
 * Click handler that closes SetPhoneActivity by calling finish, setting no result of its own.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SetPhoneCancelListener implements View.OnClickListener {
  final SetPhoneActivity activity;

  SetPhoneCancelListener(SetPhoneActivity setPhoneActivity) {
    this.activity = setPhoneActivity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
