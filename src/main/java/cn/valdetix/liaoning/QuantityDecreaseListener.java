/*
 * Minus button for the cart quantity. It asks updateQuantity for a change of −1 only while the
 * shown number is above 1, so this button cannot take the count below 1.
 */
package cn.valdetix.liaoning;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
    final BuyerActivity activity;
    QuantityDecreaseListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.quantityView.getNumber() > 1) {
            activity.updateQuantity(activity.cartPosition,-1);
        }
    }
}
