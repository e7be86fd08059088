/*
 * Click handler that closes SetNewPassWordActivity by calling finish; it sets no result itself.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final SetNewPassWordActivity activity;

  FinishClickListener(SetNewPassWordActivity setNewPassWordActivity) {
    this.activity = setNewPassWordActivity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
