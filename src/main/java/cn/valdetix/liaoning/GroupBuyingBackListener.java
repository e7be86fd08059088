/*
 * Back button handler that just finishes the group-buying activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

class GroupBuyingBackListener implements View.OnClickListener {
	final GroupBuyingActivity activity;

	GroupBuyingBackListener(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
