/*
 * Sets the activity's sex code to 1, shows "男" and closes sexPopup. The code is later sent by
 * UpdateUserInfoRequest.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SexMaleClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	SexMaleClickListener(final PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.sex = 1;
		this.activity.sexText.setText("男");
		this.activity.sexPopup.dismiss();
	}
}
