/*
 * Styles historyTab as the active tab with its on background and white text, and restores hotTab's
 * off background and theme text colour. It then shows hotLayout and hides historyLayout, the exact
 * reverse of TabOneClickListener.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final SearchActivity activity;

    TabTwoClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        activity.hotTab
                .setBackgroundResource(R.drawable.search_tab_hot_off);
        activity.hotTab.setTextColor(activity.getResources().getColor(
                R.color.text_color_tab));
        activity.historyTab.setTextColor(Color.WHITE);
        activity.historyTab
                .setBackgroundResource(R.drawable.search_tab_history_on);
        activity.hotLayout.setVisibility(View.VISIBLE);
        activity.historyLayout.setVisibility(View.GONE);
    }
}
