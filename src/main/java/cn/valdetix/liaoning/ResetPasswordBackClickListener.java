/*
 * Back button handler for the change-password screen; a click only finishes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class ResetPasswordBackClickListener implements OnClickListener{
	final ResetPasswordActivity activity;
	
	ResetPasswordBackClickListener(ResetPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
