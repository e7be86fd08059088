/*
 * Runnable that scrolls the order detail activity's scrollView back to position 0, 0.
 */
package cn.valdetix.liaoning;

class ScrollResetRunnable implements Runnable {
  final OrderDetailActivity activity;

  ScrollResetRunnable(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public void run() {
    this.activity.scrollView.scrollTo(0, 0);
  }
}
