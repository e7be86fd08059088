/*
 * Click handler that closes the BriberyMoneyActivity it was built with by calling finish on any
 * click.
 */
package cn.valdetix.liaoning;

import android.view.View;

class BriberyMoneyCloseListener implements View.OnClickListener {
  final BriberyMoneyActivity activity;

  BriberyMoneyCloseListener(BriberyMoneyActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    this.activity.finish();
  }
}
