/*
 * Item-click listener whose handler is empty, so tapping a history row has no effect.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NoOpItemClickListener implements OnItemClickListener {
	final DepositHistoryActivity activity;

	NoOpItemClickListener(DepositHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

}
