/*
 * Click handler that closes EditAdrActivity with finish, without setting a result.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class EditAdrFinishListener implements OnClickListener {
	final EditAdrActivity activity;

	EditAdrFinishListener(EditAdrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}

}
