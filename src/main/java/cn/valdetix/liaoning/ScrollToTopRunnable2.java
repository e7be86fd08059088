/*
 * Posted after a list load that replaces the products: scrolls the activity's scroll view to the
 * top, then sets loading true and initialLoad false.
 */
package cn.valdetix.liaoning;

class ScrollToTopRunnable2 implements Runnable {

	final CommodityListResponseListener parent;

	ScrollToTopRunnable2(CommodityListResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.scrollView.scrollTo(0, 0);
		parent.activity.loading = true;
		parent.activity.initialLoad = false;

	}

}
