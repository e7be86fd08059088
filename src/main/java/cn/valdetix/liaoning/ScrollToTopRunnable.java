/*
 * Scrolls BuyerInfoActivity's scroll view back to its top; the buyer-info response listener posts
 * it after filling the page.
 */
package cn.valdetix.liaoning;

final class ScrollToTopRunnable implements Runnable {

	final BuyerInfoResponseListener parent;

	ScrollToTopRunnable(BuyerInfoResponseListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.activity.scrollView.scrollTo(0, 0);
	}
}
