/*
 * Touch listener that hides the order detail activity's help icon when a touch ends.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class OrderDetailTouchListener implements View.OnTouchListener {
  final OrderDetailActivity activity;

  OrderDetailTouchListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event) {
    // Masking with 255 keeps the action code without pointer bits, and 1 is ACTION_UP. Both paths
    // return false, so the event is never consumed.
    switch(event.getAction() & 255) {
      case 1:
        this.activity.helpIcon.setVisibility(View.GONE);
        return false;
      default:
        return false;
    }
  }
}
