/*
 * Wipes search history in three places, in order: the in-memory list, the rows the adapter
 * displays, and the persisted store.
 */
package cn.valdetix.liaoning;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        activity.historyItems.clear();
        activity.historyAdapter.notifyDataSetChanged();
        activity.historyStore.clearHistory();
    }
}
