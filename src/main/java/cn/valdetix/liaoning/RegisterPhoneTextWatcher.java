/*
 * Enables the send-code button only when the phone field holds exactly 11 characters. On every
 * edit it switches the button's background between the active and idle drawables.
 */
package cn.valdetix.liaoning;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPhoneTextWatcher implements TextWatcher{
	final RegisterActivity activity;
	
	RegisterPhoneTextWatcher(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void afterTextChanged(Editable s) {
		// This reads the field itself rather than s. For example, 10 characters leave the button
		// unclickable, and typing a 12th disables it again.
		if(activity.phoneEdit.getText().length() == 11){
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setBackgroundResource(R.drawable.getauth_active);
		}else{
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setBackgroundResource(R.drawable.getauth);
		}
	}

}
