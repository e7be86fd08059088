/*
 * Closes the owning web activity on click; no result is set first, so a waiting caller receives
 * RESULT_CANCELED.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommodityWebActivity3FinishListener implements View.OnClickListener {
	final CommodityWebActivity3 activity;
	CommodityWebActivity3FinishListener(CommodityWebActivity3 activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
