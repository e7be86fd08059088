/*
 * Back button handler for the buy-now screen: a click simply finishes the activity, returning to
 * the previous screen.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class BuyNowBackClickListener implements OnClickListener{
	final BuyNowActivity activity;
	
	BuyNowBackClickListener(BuyNowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
