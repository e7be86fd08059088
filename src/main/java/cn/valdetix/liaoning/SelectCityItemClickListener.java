/*
 * Saves the tapped city as the current region and returns to the caller with an OK result.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.KeyValue;
import android.app.Activity;

class SelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SelectCityItemClickListener(SelectCityActivity selectcityactivity) {
        activity = selectcityactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The value becomes the city id and the key becomes the city name; building them through a
        // StringBuilder turns a null into the text null.
        NWApplication.getInstance().getPrefs().setCityId((new StringBuilder()).append(((KeyValue) activity.cities.get(i)).getValue()).toString());
        NWApplication.getInstance().getPrefs().setCity((new StringBuilder()).append(((KeyValue) activity.cities.get(i)).getKey()).toString());
        NWApplication.getInstance().getPrefs().setLatitude(null);
        NWApplication.getInstance().getPrefs().setLontitude(null);
        // Tells the caller that a city was chosen.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
