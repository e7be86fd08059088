/*
 * Styles hotTab as the active tab (on background, white text) and historyTab as inactive (off
 * background, theme text colour). It then shows historyLayout and hides hotLayout;
 * TabTwoClickListener applies the reverse of each setting.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final SearchActivity activity;

    TabOneClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        activity.hotTab.setBackgroundResource(R.drawable.search_tab_hot_on);
        activity.historyTab
                .setBackgroundResource(R.drawable.search_tab_history_off);
        activity.historyTab.setTextColor(activity.getResources().getColor(
                R.color.text_color_tab));
        activity.hotTab.setTextColor(Color.WHITE);
        activity.hotLayout.setVisibility(View.GONE);
        activity.historyLayout.setVisibility(View.VISIBLE);
    }
}
