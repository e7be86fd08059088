/*
 * Raises the quantity by one through updateQuantity, but only while numView is below 99, so 99 is
 * the highest value reached.
 */
package cn.valdetix.liaoning;

import android.view.View;

class IncreaseQuantityClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		if (activity.numView.getNumber() < 99)
			activity.updateQuantity(activity.cartPosition, 1);
	}

	final CommodityDetailsActivity activity;

	IncreaseQuantityClickListener(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
