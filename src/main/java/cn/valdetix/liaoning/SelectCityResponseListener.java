/*
 * Parses the region list reply for SelectCityActivity. On status 1, each data entry becomes a
 * KeyValue of region name and region id that is appended to the activity's cities, and the city
 * adapter is refreshed. Other statuses toast the server's msg. The loading dialog is dismissed in
 * every case, after parsing.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.KeyValue;
import android.widget.Toast;

class SelectCityResponseListener implements Response.Listener<String> {
    final SelectCityActivity activity;


    SelectCityResponseListener(SelectCityActivity selectcityactivity) {
        activity = selectcityactivity;
    }

    @Override
    public void onResponse(String s) {
        parseRegions(s);
    }

    public void parseRegions(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            int i = jsonobject.getInt("status");
            if (i == 1) {
                JSONArray jsonarray = jsonobject.getJSONArray("data");
                // Entries are appended without clearing the list; a malformed entry stops the
                // loop, keeping the earlier entries but skipping the adapter refresh.
                for (int j = 0; j < jsonarray.length(); j++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                    KeyValue keyvalue = new KeyValue();
                    keyvalue.setKey(jsonobject1.getString("region_name"));
                    keyvalue.setValue(jsonobject1.getString("region_id"));
                    activity.cities.add(keyvalue);
                }
                activity.cityAdapter.notifyDataSetChanged();
            } else {
                String s1 = jsonobject.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        activity.loadingDialog.dismiss();
    }
}
