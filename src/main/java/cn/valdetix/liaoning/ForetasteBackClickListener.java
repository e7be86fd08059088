/*
 * Click handler that finishes ForetasteActivity, serving as its back action.
 */
package cn.valdetix.liaoning;

import android.view.View;

class ForetasteBackClickListener implements View.OnClickListener {

	final ForetasteActivity activity;

	ForetasteBackClickListener(ForetasteActivity foretasteActivity) {
		this.activity = foretasteActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
