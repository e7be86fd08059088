/*
 * Click handler that closes the activity's sexPopup without changing the current sex choice.
 */
package cn.valdetix.liaoning;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {

	final PersonalInfoActivity activity;

	DismissDialogClickListener2(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.sexPopup.dismiss();
	}
}
