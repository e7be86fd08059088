/*
 * Confirms the web screen on click: sets RESULT_OK with no data intent, then finishes, so the
 * caller's result callback sees OK.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.view.View;

class CommodityWebActivity3ConfirmListener implements View.OnClickListener {
	final CommodityWebActivity3 activity;
	CommodityWebActivity3ConfirmListener(CommodityWebActivity3 activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
