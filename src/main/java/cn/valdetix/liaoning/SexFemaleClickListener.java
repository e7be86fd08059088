/*
 * Sets the activity's sex code to 2, shows "女" and closes sexPopup. UpdateUserInfoRequest later
 * sends this code as sex.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SexFemaleClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	SexFemaleClickListener(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.sex = 2;
		this.activity.sexText.setText("女");
		this.activity.sexPopup.dismiss();
	}
}
