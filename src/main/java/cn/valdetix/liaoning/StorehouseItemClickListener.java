/*
 * Item-click handler that moves the chosen flag from the previously selected store to the tapped
 * one, records the new position, and passes that store to setPrimaryPage. It sets RESULT_OK but
 * leaves the activity open.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * Marks a tapped store as the chosen one, keeping exactly one row flagged as chosen.
 */
class StorehouseItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final StoreListActivity activity;


    StorehouseItemClickListener(StoreListActivity storelistactivity) {
        activity = storelistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int pos, long l) {
        // Clearing the old flag depends on selectedPosition still pointing at a row in storeItems,
        // so it is updated on every tap.
        activity.storeItems.get(activity.selectedPosition).setChosen(false);
        activity.storeItems.get(pos).setChosen(true);
        activity.storeAdapter.notifyDataSetChanged();
        activity.selectedPosition = pos;
        NWApplication.getInstance().setPrimaryPage(activity.storeItems.get(activity.selectedPosition));
        activity. setResult(Activity.RESULT_OK);
    }
}
