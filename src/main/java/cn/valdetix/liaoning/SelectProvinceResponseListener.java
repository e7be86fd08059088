/*
 * Parses the province list reply into two lists of SelectProvinceActivity. On status 1, each data
 * entry becomes a ContactInfo with the region name as name, the region id as address and key_city
 * as type. Each hot_city entry becomes a KeyValue of region name and code, and both adapters are
 * then refreshed. Other statuses toast the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ContactInfo;
import cn.valdetix.liaoning.model.KeyValue;
import android.widget.Toast;

class SelectProvinceResponseListener implements Response.Listener<String> {
    private final ProgressDialog dialog;
    final SelectProvinceActivity activity;


    SelectProvinceResponseListener(SelectProvinceActivity selectprovinceactivity, ProgressDialog progressdialog) {
        activity = selectprovinceactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(String s) {
        parseProvinces(s);
    }

    public void parseProvinces(String s) {
        // The dialog closes before parsing, so it is gone even when the reply is malformed.
        dialog.dismiss();
        try {
            JSONObject jsonobject = new JSONObject(s);
            int i = jsonobject.getInt("status");
            if (i == 1) {
                JSONArray jsonarray = jsonobject.getJSONArray("data");
                for (int j = 0; j < jsonarray.length(); j++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                    ContactInfo contactinfo = new ContactInfo();
                    contactinfo.setName(jsonobject1.getString("region_name"));
                    contactinfo.setAddress(jsonobject1.getString("region_id"));
                    contactinfo.setType(jsonobject1.getInt("key_city"));
                    // Provinces are appended without clearing the list; a bad entry skips the hot
                    // cities and both refreshes.
                    activity.provinceList.add(contactinfo);
                }
                // A missing or malformed hot_city array is ignored, keeping any hot cities read
                // before the failure, so the provinces are still shown.
                try {
                    JSONArray jsonarray1 = jsonobject.getJSONArray("hot_city");
                    for (int k = 0; k < jsonarray1.length(); k++) {
                        JSONObject jsonobject2 = jsonarray1.getJSONObject(k);
                        KeyValue keyvalue = new KeyValue();
                        keyvalue.setKey(jsonobject2.getString("region_name"));
                        keyvalue.setValue(jsonobject2.getString("code"));
                        activity.hotCityList.add(keyvalue);
                    }
                } catch (JSONException jsonexception) {
                }
                activity.hotCityAdapter.notifyDataSetChanged();
                activity.provinceAdapter.notifyDataSetChanged();
            } else {
                String s1 = jsonobject.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonexception1) {
            jsonexception1.printStackTrace();
        }
    }
}
