/*
 * Applies a tapped hot city as the current city. The entry's key becomes the city name and its
 * value becomes the city id, then RESULT_OK is returned and the screen closes.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.KeyValue;
import android.app.Activity;

class HotCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SelectProvinceActivity2 activity;

  HotCityItemClickListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click position indexes hotCityList directly, so the adapter's row order must match that
    // list.
    NWApplication.getInstance().getPrefs().setCity(((KeyValue)this.activity.hotCityList.get(paramInt)).getKey());
    NWApplication.getInstance().getPrefs().setCityId(((KeyValue)this.activity.hotCityList.get(paramInt)).getValue());
    // Stored coordinates are cleared, so no earlier position stays paired with the city the user
    // picked.
    NWApplication.getInstance().getPrefs().setLatitude(null);
    NWApplication.getInstance().getPrefs().setLontitude(null);
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
