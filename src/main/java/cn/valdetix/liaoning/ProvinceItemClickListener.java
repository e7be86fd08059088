/*
 * Handles a tap on a province row. An entry with type 1 is taken as a city at once: its name and
 * id are saved, coordinates cleared, RESULT_OK set and the activity closed. Any other entry opens
 * SelectCityActivity for that province, passing its name and id in a Bundle under "bd" and using
 * request code 5.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.ContactInfo;
import android.app.Activity;

class ProvinceItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SelectProvinceActivity2 activity;

  ProvinceItemClickListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (((ContactInfo)this.activity.provinceList.get(paramInt)).getType() == 1)
    {
      NWApplication.getInstance().getPrefs().setCity(((ContactInfo)this.activity.provinceList.get(paramInt)).getName());
      // The id comes from the ContactInfo address field, where the region list parser stores
      // region_id.
      NWApplication.getInstance().getPrefs().setCityId(((ContactInfo)this.activity.provinceList.get(paramInt)).getAddress());
      NWApplication.getInstance().getPrefs().setLatitude(null);
      NWApplication.getInstance().getPrefs().setLontitude(null);
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
    }
    else
    {
      Intent localIntent = new Intent(this.activity, SelectCityActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("province", ((ContactInfo)this.activity.provinceList.get(paramInt)).getName());
      localBundle.putString("id", ((ContactInfo)this.activity.provinceList.get(paramInt)).getAddress());
      localIntent.putExtra("bd", localBundle);
      // The city screen's result comes back to the activity's onActivityResult with request code
      // 5.
      this.activity.startActivityForResult(localIntent, 5);
    }
  }
}
