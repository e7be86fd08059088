/*
 * Tab click handler for the first tab: it highlights tab 0 and shows the fragment tagged
 * HomepageFragment in MainActivity.
 */
package cn.valdetix.liaoning;

import android.view.View;

class HomepageClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	HomepageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.updateTabSelection(0);
		activity.switchFragment("HomepageFragment", 0);
	}
}
