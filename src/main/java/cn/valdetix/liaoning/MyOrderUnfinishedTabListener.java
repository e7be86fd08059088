/*
 * Selects unfinishedTab by giving it its own background and white text. It resets the other three
 * tabs' backgrounds and text colour, then shows UnfinishedOrderFragment at index 0.
 */
package cn.valdetix.liaoning;

import android.view.View;

class MyOrderUnfinishedTabListener implements View.OnClickListener{
    final MyOrderActivity activity;

    MyOrderUnfinishedTabListener(MyOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Here unfinishedTab gets its selected drawable. The other tab listeners give it
        // no_edge_ffffff rather than the f0f0f0 drawable used for the remaining tabs.
        activity.unfinishedTab.setBackgroundResource(R.drawable.no_edge_fb22d4);
        activity.finishedTab.setBackgroundResource(R.drawable.no_edge_f0f0f0);
        activity.cancelledTab.setBackgroundResource(R.drawable.no_edge_f0f0f0);
        activity.historyTab.setBackgroundResource(R.drawable.right_no_edge_f0f0f0);
        activity.unfinishedTab.setTextColor(0xffffffff);
        activity.finishedTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.cancelledTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.historyTab.setTextColor(activity.getResources().getColor(R.color.myorder_text_color));
        activity.showOrderFragment("UnfinishedOrderFragment", 0);
    }
}
