/*
 * Switches the order screen to the cancelled tab. It highlights cancelledTab with its own
 * background and white text, gives the other three tabs their unselected backgrounds and the
 * shared text colour, and then shows CancelOrderFragment at index 2.
 */
package cn.valdetix.liaoning;

import android.view.View;

class MyOrderCancelTabListener implements View.OnClickListener{
    final MyOrderActivity activity;

    MyOrderCancelTabListener(MyOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unfinishedTab.setBackgroundResource(R.drawable.no_edge_ffffff);
        activity.finishedTab.setBackgroundResource(R.drawable.no_edge_f0f0f0);
        activity.cancelledTab.setBackgroundResource(R.drawable.no_edge_7dc819);
        activity.historyTab.setBackgroundResource(R.drawable.right_no_edge_f0f0f0);
        activity.cancelledTab.setTextColor(0xffffffff);
        activity.finishedTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.unfinishedTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.historyTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        // Across the four tab listeners, the indices run from 0 to 3, one per tab.
        activity.showOrderFragment("CancelOrderFragment", 2);
    }
}
