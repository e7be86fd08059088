/*
 * Forwards every touch on its view to the activity's viewPager, and returns the pager's
 * dispatchTouchEvent result as whether the event was consumed.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener3 implements View.OnTouchListener {
	final LeadupContentActivity activity;

	TouchForwardListener3(LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.viewPager.dispatchTouchEvent(event);
	}
}
