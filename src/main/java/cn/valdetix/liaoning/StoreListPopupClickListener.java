/*
 * Click handler with the same effect as the menu one: builds the application's location tip dialog
 * for StoreListActivity and shows it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class StoreListPopupClickListener implements android.view.View.OnClickListener {
    final StoreListActivity activity;


    StoreListPopupClickListener(StoreListActivity storelistactivity) {
        activity = storelistactivity;
    }

    @Override
    public void onClick(View view) {
        NWApplication.getInstance().createLocationTipDialog(activity).show();
    }
}
