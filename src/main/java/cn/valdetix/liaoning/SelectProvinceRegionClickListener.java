/*
 * Saves the tapped hot city as the current city, clears the stored coordinates, then opens
 * MainActivity and closes the picker.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.KeyValue;

class SelectProvinceRegionClickListener implements AdapterView.OnItemClickListener {
    final SelectProvinceActivity activity;

    SelectProvinceRegionClickListener(SelectProvinceActivity selectprovinceactivity) {
        activity = selectprovinceactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NWApplication.getInstance().getPrefs().setCity(((KeyValue) activity.hotCityList.get(i)).getKey());
        // For hot cities the value holds the code field from the reply, not a region_id as in the
        // province list.
        NWApplication.getInstance().getPrefs().setCityId(((KeyValue) activity.hotCityList.get(i)).getValue());
        NWApplication.getInstance().getPrefs().setLatitude(null);
        NWApplication.getInstance().getPrefs().setLontitude(null);
        Intent intent = new Intent(activity, cn.valdetix.liaoning.MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
