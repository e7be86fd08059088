/*
 * Click handler that finishes the OrderDetailActivity it holds, closing the order detail screen on
 * any click.
 */
package cn.valdetix.liaoning;

import android.view.View;

class OrderDetailCloseListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailCloseListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    this.activity.finish();
  }
}
