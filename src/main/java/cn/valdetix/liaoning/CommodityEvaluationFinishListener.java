/*
 * Click handler that finishes CommodityEvaluationActivity, removing it from the back stack so the
 * previous screen shows again.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityEvaluationFinishListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final CommodityEvaluationActivity activity;

	CommodityEvaluationFinishListener(CommodityEvaluationActivity activity) {
		this.activity = activity;
	}
}
