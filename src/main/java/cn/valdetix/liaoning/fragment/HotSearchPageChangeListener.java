/*
 * Watches the hot-search ViewPager and redraws the fragment's pager layout while pages scroll.
 * Selection and scroll-state changes are ignored.
 */
package cn.valdetix.liaoning.fragment;

class HotSearchPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final HotSearchFragment fragment;
    HotSearchPageChangeListener(HotSearchFragment hotSearchFragment) {
        super();
        fragment = hotSearchFragment;
    }

    @Override
    public void onPageSelected(int position) {
        return;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A null pagerLayout is skipped. Otherwise every scroll callback invalidates it.
        if (this.fragment.pagerLayout != null) {
            this.fragment.pagerLayout.invalidate();
        }

        return;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        return;
    }
}
