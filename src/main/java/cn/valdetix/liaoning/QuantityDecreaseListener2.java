/*
 * Lowers the quantity at cartPosition by one through updateQuantity, but only while the shown
 * number is above 1, so this button never takes it below 1.
 */
package cn.valdetix.liaoning;

import android.view.View;

class QuantityDecreaseListener2 implements View.OnClickListener {
	final LeadupContentActivity activity;

	QuantityDecreaseListener2(
			LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (activity.quantityView.getNumber() > 1) {
			activity.updateQuantity(
					activity.cartPosition, -1);
		}
	}
}
