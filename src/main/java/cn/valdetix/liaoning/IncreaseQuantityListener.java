/*
 * On click, raises the quantity of the item at cartPosition by one, up to 99; at 99 or more the
 * click does nothing.
 */
package cn.valdetix.liaoning;

import android.view.View;

class IncreaseQuantityListener implements View.OnClickListener {
    final BuyNowContentActivity activity;

    IncreaseQuantityListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public void onClick(View view) {
        if (activity.quantityView.getNumber() < 99) {
            activity.updateQuantity(activity.cartPosition, 1);
        }
    }
}
