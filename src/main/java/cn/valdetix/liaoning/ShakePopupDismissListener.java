/*
 * Dismiss listener for the shake popup. It sets ShakeActivity's shakeEnabled back to true whenever
 * the window closes, by any route.
 */
package cn.valdetix.liaoning;

import android.widget.PopupWindow;

class ShakePopupDismissListener implements PopupWindow.OnDismissListener{
  final ShakeActivity activity;

  ShakePopupDismissListener(ShakeActivity shakeActivity) {
    this.activity = shakeActivity;
  }

  @Override
  public void onDismiss() {
    activity.shakeEnabled = true;
  }
}
