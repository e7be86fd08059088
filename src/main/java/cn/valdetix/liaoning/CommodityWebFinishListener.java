/*
 * Closes the owning CommodityWebActivity on click without setting a result, leaving any caller
 * with RESULT_CANCELED.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityWebFinishListener implements View.OnClickListener {
	final CommodityWebActivity activity;
	CommodityWebFinishListener(CommodityWebActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
