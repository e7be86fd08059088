/*
 * Scrolls the order screen's scroll view back to the top when run; OrderResponseListener posts it
 * after a status-1 reply.
 */
package cn.valdetix.liaoning;

class ScrollToTopRunnable3 implements Runnable {
    final OrderResponseListener listener;

    ScrollToTopRunnable3(OrderResponseListener orderResponseListener) {
        this.listener = orderResponseListener;
    }

    @Override
    public void run() {
        this.listener.activity.scrollView.scrollTo(0, 0);
    }
}
