/*
 * Forwards every touch on the bound view to the fragment's ViewPager. It returns the pager's
 * dispatch result as this listener's consumed flag.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

class HotSearchTouchListener implements View.OnTouchListener {
    final HotSearchFragment fragment;
    HotSearchTouchListener(HotSearchFragment hotSearchFragment) {
        super();
        fragment = hotSearchFragment;
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return this.fragment.viewPager.dispatchTouchEvent(event);
    }
}
