/*
 * Opens the exchange dialog built by the activity when the redeem control is tapped; a new dialog
 * is created on each click.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class CouponRedeemClickListener implements View.OnClickListener {
	final MyCouponActivity activity;

	CouponRedeemClickListener(final MyCouponActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = this.activity.createExchangeDialog(this.activity);
		dialog.show();
	}

}
