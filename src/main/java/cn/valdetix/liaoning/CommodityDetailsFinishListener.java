/*
 * Click handler that finishes CommodityDetailsActivity, returning to the screen below it in the
 * back stack.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityDetailsFinishListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final CommodityDetailsActivity activity;

	CommodityDetailsFinishListener(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
