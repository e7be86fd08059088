/*
 * Click handler that gets a location tip dialog for StoreListActivity from the application
 * singleton and shows it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class StoreListMenuClickListener implements android.view.View.OnClickListener {
    final StoreListActivity activity;


    StoreListMenuClickListener(StoreListActivity storelistactivity) {
        activity = storelistactivity;
    }

    @Override
    public void onClick(View view) {
        NWApplication.getInstance().createLocationTipDialog(activity).show();
    }
}
