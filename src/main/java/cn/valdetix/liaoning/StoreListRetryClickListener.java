/*
 * Click handler that goes back from the store list to the district picker: it selects
 * districtView, deselects the other two, and shows districtList.
 */
package cn.valdetix.liaoning;

import android.view.View;

class StoreListRetryClickListener implements android.view.View.OnClickListener {
    final StoreListActivity activity;


    StoreListRetryClickListener(StoreListActivity storelistactivity) {
        activity = storelistactivity;
    }

    @Override
    public void onClick(View view) {
        activity.districtView.select();
        activity.cityView.deselect();
        activity.provinceView.deselect();
        // Of the four lists, only districtList stays visible after these calls.
        activity.provinceList.setVisibility( View.GONE);
        activity.cityList.setVisibility( View.GONE);
        activity.districtList.setVisibility(View.VISIBLE);
        activity.storeList.setVisibility( View.GONE);
    }
}
