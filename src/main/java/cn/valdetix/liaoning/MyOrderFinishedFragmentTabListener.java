/*
 * Selects historyTab by giving it a blue right-edge background and white text. It resets the other
 * three tabs' backgrounds and text colour, then shows the fragment tagged FinishedFragment at
 * index 3.
 */
package cn.valdetix.liaoning;

import android.view.View;

class MyOrderFinishedFragmentTabListener implements View.OnClickListener{
    final MyOrderActivity activity;

    MyOrderFinishedFragmentTabListener(MyOrderActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.unfinishedTab.setBackgroundResource(R.drawable.no_edge_ffffff);
        activity.finishedTab.setBackgroundResource(R.drawable.no_edge_f0f0f0);
        activity.cancelledTab.setBackgroundResource(R.drawable.no_edge_f0f0f0);
        // In these listeners, historyTab uses a right_no_edge drawable in both its selected and
        // unselected states, unlike the other tabs.
        activity.historyTab.setBackgroundResource(R.drawable.right_no_edge_4698e7);
        activity.historyTab.setTextColor(0xffffffff);
        activity.finishedTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.unfinishedTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.cancelledTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.showOrderFragment("FinishedFragment", 3);
    }
}
