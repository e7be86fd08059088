/*
 * Click handler that closes the AddressActivity it was built with by calling finish on it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {

	final AddressActivity activity;

	BackClickListener3(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
