/*
 * Raises the quantity at cartPosition by one through updateQuantity, but only while the shown
 * number is below 99, which caps this button at 99.
 */
package cn.valdetix.liaoning;

import android.view.View;

class QuantityIncreaseListener2 implements View.OnClickListener {
	final LeadupContentActivity activity;

	QuantityIncreaseListener2(
			LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (activity.quantityView.getNumber() < 99) {
			activity.updateQuantity(
					activity.cartPosition, 1);
		}
	}
}
