/*
 * Parses the server reply to a location-set request made after a location fix. With status 1, it
 * saves the returned region name and id as the current city, then opens MainActivity and finishes
 * this screen. Any other status shows the server's msg text as a toast. A JSON error is only
 * printed.
 */
package cn.valdetix.liaoning;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ContactInfo;
import android.widget.Toast;

class LocationSetResponseListener
  implements Response.Listener<String>
{
  final SelectProvinceActivity activity;

  LocationSetResponseListener(SelectProvinceActivity paramSelectProvinceActivity)
  {
    this.activity = paramSelectProvinceActivity;
  }

  @Override
  public void onResponse(String paramString)
  {
    handleLocationSet(paramString);
  }

  public void handleLocationSet(String paramString)
  {
    try
    {
      JSONObject localJSONObject1 = new JSONObject(paramString);
      if (localJSONObject1.getInt("status") == 1)
      {
        JSONObject localJSONObject2 = localJSONObject1.getJSONObject("data");
        ContactInfo localContactInfo = new ContactInfo();
        localContactInfo.setName(localJSONObject2.getString("region_name"));
        // The region id is carried in ContactInfo's address field and saved as the city id.
        localContactInfo.setAddress(localJSONObject2.getString("region_id"));
        NWApplication.getInstance().getPrefs().setCity(localContactInfo.getName());
        NWApplication.getInstance().getPrefs().setCityId(localContactInfo.getAddress());
        // Unlike the city-set reply, success here opens MainActivity instead of returning a result
        // to a caller.
        Intent localIntent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
      }
      else
      {
        // getString throws if msg is absent; that case falls into the catch below.
        String str = localJSONObject1.getString("msg");
        ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
