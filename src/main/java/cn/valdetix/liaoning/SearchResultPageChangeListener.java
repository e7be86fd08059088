/*
 * Redraws the search screen's pager container on every scroll step of the ViewPager; the other two
 * callbacks do nothing.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class SearchResultPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchResultActivity activity;

    SearchResultPageChangeListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        // The null check covers an activity whose pagerContainer has not been assigned.
        if (activity.pagerContainer != null)
            activity.pagerContainer.invalidate();
    }

    @Override
    public void onPageSelected(int i) {
    }
}
