/*
 * Redraws the activity's pagerContainer on every scroll step of the pager, skipping it while the
 * container is still null. Page selection and scroll-state changes are ignored.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class PageChangeListener4 implements ViewPager.OnPageChangeListener {
    final GroupBuyingContentActivity activity;

    PageChangeListener4(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    public void onPageSelected(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
        if (activity.pagerContainer != null) {
            activity.pagerContainer.invalidate();
        }
    }

    public void onPageScrollStateChanged(int i) {
    }
}
