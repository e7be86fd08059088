/*
 * Redraws the activity's touchLayout on every scroll step of a pager so it follows the swipe;
 * selection and scroll-state changes are ignored, and nothing happens while touchLayout is null.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    final BuyNowContentActivity activity;
    
    PageChangeListener2(BuyNowContentActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public void onPageSelected(int arg0) {
		

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		if (activity.touchLayout!=null) {
			activity.touchLayout.invalidate();
		}
		
	}

}
