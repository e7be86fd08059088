/*
 * Opens the Mine tab, index 4, for a logged-in user; when no uid is stored, it starts
 * LoginActivity with request code 8 instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class MineClickListener implements View.OnClickListener {
	final MainActivity activity;

	MineClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (NWApplication.getInstance().getPrefs().getUid() != null) {
			activity.updateTabSelection(4);
			activity.switchFragment("MineFragment", 4);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(intent, 8);
		}
	}
}
