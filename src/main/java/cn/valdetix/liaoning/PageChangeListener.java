/*
 * Responds only to scroll progress: on every scroll step of the pager it redraws
 * activity.pagerContainer when that container exists, and it ignores page selection and
 * scroll-state changes.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchActivity activity;

    PageChangeListener(SearchActivity searchactivity1) {
        activity = searchactivity1;
    }

    @Override
    public void onPageSelected(int page) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (activity.pagerContainer != null) {
            activity.pagerContainer.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
