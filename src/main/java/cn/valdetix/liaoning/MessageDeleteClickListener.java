/*
 * Click handler that passes the delete action straight to MessageActivity.deleteArticle, with no
 * checks of its own.
 */
package cn.valdetix.liaoning;

import android.view.View;

class MessageDeleteClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	MessageDeleteClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteArticle();
	}
}
