/*
 * Click listener that finishes the owning CommodityWebActivity5, closing that screen.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityWeb5BackListener implements View.OnClickListener {
	final CommodityWebActivity5 activity;

	CommodityWeb5BackListener(CommodityWebActivity5 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
