/*
 * Back button handler for the second registration screen; a click only finishes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterSecondBackClickListener implements OnClickListener{
	final RegisterSecondActivity activity;
	
	RegisterSecondBackClickListener(RegisterSecondActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
