/*
 * Page-change listener for the image pager that makes touchLayout redraw on every scroll step.
 * Page selection and scroll-state changes are ignored.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final LeadupContentActivity activity;

	ImagePageChangeListener(LeadupContentActivity activity2) {
		activity = activity2;

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// The null check skips the redraw while touchLayout is unset.
		if (activity.touchLayout != null) {
			activity.touchLayout.invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
