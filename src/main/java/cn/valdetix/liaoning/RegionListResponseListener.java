/*
 * Fills the activity's lists from the region list reply, dismissing the progress dialog first
 * whatever the outcome. With status 1, each data entry becomes a ContactInfo in provinceList
 * (name, id in the address field, key_city as type). Each hot_city entry becomes a KeyValue in
 * hotCityList (name as key, code as value). Both adapters are then notified. Any other status
 * shows the server's msg as a toast.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ContactInfo;
import cn.valdetix.liaoning.model.KeyValue;
import android.widget.Toast;

class RegionListResponseListener
  implements Response.Listener<String>
{
  final SelectProvinceActivity2 activity;

  RegionListResponseListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onResponse(String paramString)
  {
    handleRegionList(paramString);
  }

  public void handleRegionList(String paramString)
  {
    this.activity.progressDialog.dismiss();
    try
    {
      JSONObject localJSONObject1 = new JSONObject(paramString);
      if (localJSONObject1.getInt("status") == 1)
      {
        JSONArray localJSONArray = localJSONObject1.getJSONArray("data");
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
          ContactInfo localContactInfo = new ContactInfo();
          localContactInfo.setName(localJSONObject2.getString("region_name"));
          localContactInfo.setAddress(localJSONObject2.getString("region_id"));
          localContactInfo.setType(localJSONObject2.getInt("key_city"));
          // Entries are appended to the existing list; nothing here clears it first.
          this.activity.provinceList.add(localContactInfo);
        }
        // Hot cities are parsed in their own try, so a missing or broken hot_city still lets the
        // provinces show; hot cities read before a failure remain in the list.
        try
        {
          JSONArray localJSONArray2 = localJSONObject1.getJSONArray("hot_city");
          for (int j = 0; j < localJSONArray2.length(); j++)
          {
            JSONObject localJSONObject3 = localJSONArray2.getJSONObject(j);
            KeyValue localKeyValue = new KeyValue();
            localKeyValue.setKey(localJSONObject3.getString("region_name"));
            localKeyValue.setValue(localJSONObject3.getString("code"));
            this.activity.hotCityList.add(localKeyValue);
          }
        }
        catch (JSONException localJSONException2)
        {
          // the hot city list may be missing or incomplete
        }
        this.activity.hotCityAdapter.notifyDataSetChanged();
        this.activity.provinceAdapter.notifyDataSetChanged();
        return;
      }
      String str = localJSONObject1.getString("msg");
      ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }
    catch (JSONException localJSONException1)
    {
      // A parse error inside data stops the loop: rows added before it stay in provinceList, but
      // neither adapter is notified.
      localJSONException1.printStackTrace();
    }
  }
}
