/*
 * Back handler for CommodityListActivity. It closes the filter popup if it exists and is showing,
 * then finishes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class CommodityListBackListener implements OnClickListener {
	final CommodityListActivity activity;

	CommodityListBackListener(CommodityListActivity commodityListActivity) {
		this.activity = commodityListActivity;
	}

	public void onClick(View view) {
		// The null check covers the case where the filter popup was never created. A popup that
		// exists but is already hidden is left alone.
		if (this.activity.filterPopup != null && this.activity.filterPopup.isShowing()) {
			this.activity.filterPopup.dismiss();
		}
		this.activity.finish();
	}
}
