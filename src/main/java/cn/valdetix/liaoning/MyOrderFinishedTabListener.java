/*
 * Selects finishedTab by giving it its own highlighted background and white text. It resets the
 * other three tabs to their unselected look, then shows FinishedOrderFragment at index 1.
 */
package cn.valdetix.liaoning;

import android.view.View;

class MyOrderFinishedTabListener implements View.OnClickListener{
    final MyOrderActivity activity;

    MyOrderFinishedTabListener(MyOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tab's background and text colour is set on each click, so the result does not
        // depend on which tab was selected before.
        activity.unfinishedTab.setBackgroundResource(R.drawable.no_edge_ffffff);
        activity.finishedTab.setBackgroundResource(R.drawable.no_edge_7dc819);
        activity.cancelledTab.setBackgroundResource(R.drawable.no_edge_f0f0f0);
        activity.historyTab.setBackgroundResource(R.drawable.right_no_edge_f0f0f0);
        activity.finishedTab.setTextColor(0xffffffff);
        activity.unfinishedTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.cancelledTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.historyTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.showOrderFragment("FinishedOrderFragment", 1);
    }
}
