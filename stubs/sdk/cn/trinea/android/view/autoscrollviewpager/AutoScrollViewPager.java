// Stand-in for Trinea's Android-auto-scroll-view-pager (cn.trinea.android.view.autoscrollviewpager),
// which no Maven registry serves as a plain jar. A support-library ViewPager that, once started,
// moves to the next page every interval (default 1500 ms) and after the last page back to the
// first, until stopped or taken off the window. refresh() lays the pager out again.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Touches are not watched, so scrolling goes on while the user drags, whereas Trinea's pager
	 * pauses on touch by default.
	 */
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				int item = getCurrentItem() + 1;
				setCurrentItem(item < count ? item : 0, item < count);
			}
			handler.postDelayed(this, interval);
		}
	};
	private long interval = 1500;

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		handler.removeCallbacks(next);
		handler.postDelayed(next, interval);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(next);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	/** Lays the pager out and draws it again after its size changed. */
	public void refresh() {
		requestLayout();
		invalidate();
	}
}
