/*
 * Back-button click handler for the tasting detail screen; it finishes that activity and sets no
 * result itself.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class ForetasteDetailBackListener implements OnClickListener {
	
	final ForetasteDetailActivity activity;

	ForetasteDetailBackListener(ForetasteDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
