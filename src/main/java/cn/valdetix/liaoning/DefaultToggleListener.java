/*
 * Click handler that toggles EditAdrActivity's default checkbox from whatever view it is attached
 * to.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class DefaultToggleListener implements OnClickListener {
	final EditAdrActivity activity;

	DefaultToggleListener(EditAdrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.defaultCheckBox.toggle();
	}

}
