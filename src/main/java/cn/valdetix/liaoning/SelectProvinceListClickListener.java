/*
 * Acts on a tap in the province list according to the entry's type, which
 * SelectProvinceResponseListener fills from key_city.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.ContactInfo;

class SelectProvinceListClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SelectProvinceActivity activity;

    SelectProvinceListClickListener(SelectProvinceActivity selectprovinceactivity) {
        activity = selectprovinceactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Type 1 entries are saved directly as the current city, with the address field, which
        // holds the region id, used as the city id, and the app then goes to MainActivity.
        if (((ContactInfo) activity.provinceList.get(i)).getType() == 1) {
            NWApplication.getInstance().getPrefs().setCity(((ContactInfo) activity.provinceList.get(i)).getName());
            NWApplication.getInstance().getPrefs().setCityId(((ContactInfo) activity.provinceList.get(i)).getAddress());
            // Coordinates are cleared because the region was chosen by hand, as the other region pickers do.
            NWApplication.getInstance().getPrefs().setLatitude(null);
            NWApplication.getInstance().getPrefs().setLontitude(null);
            // This screen finishes after starting MainActivity, so back does not return to it.
            Intent intent = new Intent(activity, cn.valdetix.liaoning.MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Any other type opens SelectCityActivity with the province name and id in the bd
            // bundle; its choice comes back under request code 5.
            Intent intent = new Intent(activity, cn.valdetix.liaoning.SelectCityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("province", ((ContactInfo) activity.provinceList.get(i)).getName());
            bundle.putString("id", ((ContactInfo) activity.provinceList.get(i)).getAddress());
            intent.putExtra("bd", bundle);
            activity.startActivityForResult(intent, 5);
        }
    }
}
