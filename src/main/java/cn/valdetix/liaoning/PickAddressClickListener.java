/*
 * Opens AddressActivity for a result with request code 17; the reply comes back to EditAdrActivity
 * under that same code.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PickAddressClickListener implements OnClickListener {
	final EditAdrActivity activity;

	PickAddressClickListener(EditAdrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddressActivity.class);
		activity.startActivityForResult(intent, 17);
	}

}
