/*
 * Opens the shopping cart tab, index 3, for a logged-in user; when no uid is stored, it starts
 * LoginActivity with request code 9 instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class CartClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	CartClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(NWApplication.getInstance().getPrefs().getUid() != null) {
			activity.updateTabSelection(3);
			activity.switchFragment("ShoppingCartFragment", 3);
		}
		else {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(intent, 9);
		}
	}
	
}
