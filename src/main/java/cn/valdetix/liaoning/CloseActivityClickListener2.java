/*
 * Click listener that ends the order-comment activity by calling finish on it, whatever view was
 * clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CloseActivityClickListener2 implements android.view.View.OnClickListener {
    final OrderCommondActivity activity;

    CloseActivityClickListener2(OrderCommondActivity orderCommondActivity) {
        activity = orderCommondActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
