/*
 * Closes the owning web activity on click without setting a result, so a waiting caller gets
 * RESULT_CANCELED.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityWebActivity2FinishListener implements View.OnClickListener {
	final CommodityWebActivity2 activity;
	CommodityWebActivity2FinishListener(CommodityWebActivity2 activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
