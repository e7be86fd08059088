/*
 * Passes every touch on its view straight to the fragment's recommendation pager and returns the
 * pager's result as the consumed flag.
 */
package cn.valdetix.liaoning.fragment;

import android.view.MotionEvent;
import android.view.View;

class ShoppingCartTouchListener implements View.OnTouchListener {
	final ShoppingCartFragment fragment;

	ShoppingCartTouchListener(ShoppingCartFragment shoppingCartFragment) {
		fragment = shoppingCartFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Forwards the touch to the recommendation pager
		return fragment.recommendPager.dispatchTouchEvent(event);
	}
}
