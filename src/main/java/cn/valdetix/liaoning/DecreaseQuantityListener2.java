/*
 * Lowers the chosen quantity by one through updateQuantity at the activity's cartPosition. Taps
 * are ignored when numView already shows 1, so this button never takes the quantity below 1.
 */
package cn.valdetix.liaoning;

import android.view.View;

/**
 * 减少商品数量
 */
class DecreaseQuantityListener2 implements android.view.View.OnClickListener {
    final GroupBuyingContentActivity activity;

    DecreaseQuantityListener2(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    public void onClick(View view) {
        if (activity.numView.getNumber() > 1) {
            activity.updateQuantity(activity.cartPosition, -1);
        }
    }
}
