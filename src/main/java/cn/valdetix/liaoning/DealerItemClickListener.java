/*
 * Handles a tap on a district row by asking the activity for that row's stores, or toasts a
 * no-network notice when offline.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class DealerItemClickListener implements AdapterView.OnItemClickListener {
    final StoreListActivity activity;

    DealerItemClickListener(StoreListActivity storelistactivity) {
        activity = storelistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String city, area;
        // A getNetworkType result of 0 is treated as no connection; any other value counts as
        // online.
        if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
            // Position i indexes activity.districts directly; getEmail supplies the city and
            // getAddress the area passed to fetchStores.
            city = activity.districts.get(i).getEmail();
            area=activity.districts.get(i).getAddress();
            activity.fetchStores(city,area);

        } else {
            ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }
    }
}
