/*
 * Back-button click handler that finishes the gift card activity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class GiftCardBackListener implements OnClickListener {
	
	final GiftCardActivity activity;

	GiftCardBackListener(GiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
