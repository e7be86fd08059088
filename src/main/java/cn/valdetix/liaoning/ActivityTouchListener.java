/*
 * Forwards every touch on the view it is attached to into the activity's viewPager and returns the
 * pager's answer on whether it consumed the event.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class ActivityTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return activity.viewPager.dispatchTouchEvent(event);
	}

	final CommodityDetailsActivity activity;

	ActivityTouchListener(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
