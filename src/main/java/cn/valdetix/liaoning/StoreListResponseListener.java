/*
 * Handles the region-list response for StoreListActivity. The districts list is cleared first. On
 * status 1 it is refilled from the data array, and the three region views and the adapter are
 * refreshed. On any other status the emptied list is shown and the server msg is toasted. A JSON
 * error is only printed; because clearing comes before the array is read, the list can be left
 * empty or partly filled.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ContactInfo;
import android.widget.Toast;

class StoreListResponseListener implements Response.Listener<String> {

    final StoreListActivity activity;

    StoreListResponseListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        parseRegions(s);
    }

    public void parseRegions(String rawData) {
        try {
            JSONObject data = new JSONObject(rawData);
            int status = data.getInt("status");
            // Clearing before the status check means every response, successful or not, drops the
            // previous regions.
            this.activity.districts.clear();
            if (status == 1) {
                JSONArray districts = data.getJSONArray("data");
                for (int i = 0; i < districts.length(); i++) {
                    JSONObject district = districts.getJSONObject(i);
                    // Each region is held in a ContactInfo: name takes region_name, address takes
                    // region_id and email takes parent_id.
                    ContactInfo info = new ContactInfo();
                    info.setName(district.getString("region_name"));
                    info.setAddress(district.getString("region_id"));
                    info.setEmail(district.getString("parent_id"));
                    this.activity.districts.add(info);
                }
                // 更新地址地区
                this.activity.districtView.refresh();
                this.activity.cityView.refresh();
                this.activity.provinceView.refresh();
                this.activity.districtAdapter.notifyDataSetChanged();
            } else {
                this.activity.districtAdapter.notifyDataSetChanged();
                String msg = data.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
