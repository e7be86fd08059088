/*
 * Lowers the quantity by one through updateQuantity, but only while numView shows more than 1, so
 * the value never drops below 1.
 */
package cn.valdetix.liaoning;

import android.view.View;

class DecreaseQuantityClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		if (activity.numView.getNumber() > 1)
			activity.updateQuantity(activity.cartPosition, -1);
	}

	final CommodityDetailsActivity activity;

	DecreaseQuantityClickListener(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
