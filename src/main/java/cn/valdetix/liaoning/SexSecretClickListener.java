/*
 * Sets the activity's sex code to 3, shows "保密" and closes sexPopup. UpdateUserInfoRequest sends
 * this code as sex.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SexSecretClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	SexSecretClickListener(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.sex = 3;
		this.activity.sexText.setText("保密");
		this.activity.sexPopup.dismiss();
	}
}
