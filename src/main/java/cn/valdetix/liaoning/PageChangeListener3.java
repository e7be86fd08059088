/*
 * Redraws pagerContainer on every scroll frame of the pager, so the container's own drawing
 * follows the pages as they move; the other page callbacks do nothing.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class PageChangeListener3 implements ViewPager.OnPageChangeListener {
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if ( activity.pagerContainer != null) 
			 activity.pagerContainer.invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		
	}

	
	final CommodityDetailsActivity activity;

	PageChangeListener3(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
