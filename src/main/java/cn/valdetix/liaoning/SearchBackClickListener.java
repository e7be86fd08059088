/*
 * Back button handler for the search screen; a click only finishes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

class SearchBackClickListener implements OnClickListener{
	final SearchActivity activity;
	
	SearchBackClickListener(SearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
