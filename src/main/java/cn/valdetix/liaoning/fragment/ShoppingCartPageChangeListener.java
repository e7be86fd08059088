/*
 * Redraws the fragment's bottom bar at every scroll step of a ViewPager, so it keeps up while
 * pages slide; page selection and scroll-state changes do nothing.
 */
package cn.valdetix.liaoning.fragment;

import android.support.v4.view.ViewPager;

class ShoppingCartPageChangeListener implements ViewPager.OnPageChangeListener {
	final ShoppingCartFragment fragment;

	ShoppingCartPageChangeListener(ShoppingCartFragment shoppingCartFragment) {
		fragment = shoppingCartFragment;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
			// The bottom bar may not exist yet when scrolling starts, hence the null check.
			if (fragment.bottomBar != null) 
			fragment.bottomBar.invalidate();
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
