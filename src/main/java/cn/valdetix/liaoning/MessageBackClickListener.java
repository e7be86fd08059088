/*
 * Back button handler that finishes MessageActivity with RESULT_CANCELED, so whoever started it
 * receives a cancel result.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	MessageBackClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
