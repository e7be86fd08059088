/*
 * Click listener that finishes CustomServerActivity, closing that screen.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CustomServerBackListener implements View.OnClickListener {
	final CustomServerActivity activity;

	CustomServerBackListener(CustomServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
