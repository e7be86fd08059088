/*
 * Does nothing on click. The order adapter sets it on a cancelled order's label to replace any
 * cancel listener a recycled row carried.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;

    NoOpClickListener(OrderListAdapter orderListAdapter) {
        super();
        this.adapter = orderListAdapter;
    }

    @Override
    public void onClick(View v) {
        // 无操作	
    }
}
