/*
 * Opens the results screen for a tapped history entry. historyItems holds plain keyword strings,
 * so the entry itself is passed as the keyWord extra.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final SearchActivity activity;

    HistoryItemClickListener(SearchActivity searchactivity1) {
        activity = searchactivity1;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            int position, long id) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keyWord", (String) activity.historyItems
                .get(position));
        activity.startActivity(intent);
    }
}
