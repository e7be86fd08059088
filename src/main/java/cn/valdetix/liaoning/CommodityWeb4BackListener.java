/*
 * Click listener that finishes the owning CommodityWebActivity4, closing that screen.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityWeb4BackListener implements View.OnClickListener {
	final CommodityWebActivity4 activity;

	CommodityWeb4BackListener(CommodityWebActivity4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
