/*
 * Click handler for ShareActivity whose onClick returns at once, so a click on its view does
 * nothing.
 */
package cn.valdetix.liaoning;

import android.view.View;

class ShareEmptyClickListener implements View.OnClickListener {
  final ShareActivity activity;

  ShareEmptyClickListener(ShareActivity shareActivity) {
    this.activity = shareActivity;
  }

  @Override
  public void onClick(View v) {
    return;
  }
}
