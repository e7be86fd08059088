/*
 * On click, lowers the quantity of the item at cartPosition by one, never below 1: when the number
 * shown is 1, the click does nothing.
 */
package cn.valdetix.liaoning;

import android.view.View;

class DecreaseQuantityListener implements View.OnClickListener {
    final BuyNowContentActivity activity;

    DecreaseQuantityListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public void onClick(View view) {
        if (activity.quantityView.getNumber() > 1) {
            activity.updateQuantity(activity.cartPosition, -1);
        }
    }
}
