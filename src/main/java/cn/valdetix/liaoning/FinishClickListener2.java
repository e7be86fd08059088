/*
 * Click handler that finishes DepositHistoryActivity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener2 implements OnClickListener {
	final DepositHistoryActivity activity;

	FinishClickListener2(DepositHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
