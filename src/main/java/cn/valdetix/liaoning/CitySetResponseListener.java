/*
 * Parses the server reply to a city-set request. With status 1, it stores the returned region name
 * and id as the current city in the app preferences, reports RESULT_OK and closes the activity.
 * Any other status shows a toast asking the user to choose by hand. Malformed JSON is only
 * printed, and the screen stays open.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ContactInfo;
import android.app.Activity;
import android.widget.Toast;

class CitySetResponseListener
  implements Response.Listener<String>
{
  final SelectProvinceActivity2 activity;

  CitySetResponseListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onResponse(String paramString)
  {
    handleCitySet(paramString);
  }

  public void handleCitySet(String paramString)
  {
    try
    {
      JSONObject localJSONObject1 = new JSONObject(paramString);
      // getInt throws if status is missing or not numeric; that case ends in the catch below.
      if (localJSONObject1.getInt("status") == 1)
      {
        JSONObject localJSONObject2 = localJSONObject1.getJSONObject("data");
        ContactInfo localContactInfo = new ContactInfo();
        localContactInfo.setName(localJSONObject2.getString("region_name"));
        // ContactInfo only carries values here: the region id goes into its address field and is
        // read back as the city id.
        localContactInfo.setAddress(localJSONObject2.getString("region_id"));
        NWApplication.getInstance().getPrefs().setCity(localContactInfo.getName());
        NWApplication.getInstance().getPrefs().setCityId(localContactInfo.getAddress());
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
      }
      else
      {
        ToastUtil.makeToast(this.activity.getApplicationContext(), "该城市未开通，请手动选择", Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
