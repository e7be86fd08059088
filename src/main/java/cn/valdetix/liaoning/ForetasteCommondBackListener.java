/*
 * Back-button click handler that just finishes the comment activity, without setting any result
 * itself.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class ForetasteCommondBackListener implements OnClickListener {
	
	final ForetasteCommondActivity activity;

	ForetasteCommondBackListener(ForetasteCommondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
