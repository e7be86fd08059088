/*
 * Closes CommodityEvaluationActivity2 by finishing it when the view this listener is attached to
 * is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class CommodityEvaluationActivity2BackListener implements OnClickListener {
	final CommodityEvaluationActivity2 activity;

	CommodityEvaluationActivity2BackListener(CommodityEvaluationActivity2 commodityEvaluationActivity2) {
		this.activity = commodityEvaluationActivity2;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
