/*
 * Back button handler for the first registration screen; a click only finishes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterBackClickListener implements OnClickListener{
	final RegisterActivity activity;
	
	RegisterBackClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
