/*
 * Closes LeadupContentActivity by calling finish on it, whichever view was clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FinishOnClickListener2 implements View.OnClickListener {
	final LeadupContentActivity activity;

	FinishOnClickListener2(LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
