/*
 * Plus button for the cart quantity. It asks updateQuantity for +1 only while the shown number is
 * below 99, so clicks at 99 do nothing.
 */
package cn.valdetix.liaoning;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
    final BuyerActivity activity;
    QuantityIncreaseListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.quantityView.getNumber() < 99) {
            activity.updateQuantity(activity.cartPosition,1);
        }
    }
}
