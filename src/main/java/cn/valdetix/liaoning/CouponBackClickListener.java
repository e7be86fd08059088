/*
 * Closes the coupon activity when its back control is tapped, by calling finish on the stored
 * activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener {
	final MyCouponActivity activity;

	CouponBackClickListener(final MyCouponActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
