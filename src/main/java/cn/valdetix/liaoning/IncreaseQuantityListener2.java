/*
 * Raises the quantity by one through updateQuantity at cartPosition, but only while numView shows
 * less than 99. Taps at 99 do nothing, so the value never passes 99 through this button.
 */
package cn.valdetix.liaoning;

import android.view.View;

/**
 * 选择商品数量
 */
class IncreaseQuantityListener2 implements android.view.View.OnClickListener {
    final GroupBuyingContentActivity activity;

    IncreaseQuantityListener2(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    public void onClick(View view) {
        if (activity.numView.getNumber() < 99) {
            activity.updateQuantity(activity.cartPosition, 1);
        }
    }
}
