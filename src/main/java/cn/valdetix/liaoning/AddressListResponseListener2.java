/*
 * Parses a Volley JSON response listing regions and shows them as the area level of the picker in
 * AddressActivity. The progress dialog closes before parsing and the activity's areas list is
 * cleared. On status 1 each data entry becomes a ContactInfo appended to that list, then the area
 * list is shown and the province and city lists are hidden. Any other status refreshes the adapter
 * over the now-empty list and toasts the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ContactInfo;

class AddressListResponseListener2 implements Response.Listener<String> {
    AddressListResponseListener2(AddressActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        loadAddresses(response);
    }

    public void loadAddresses(String response) {
        // Dismissed first, so the dialog closes even when parsing below throws.
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            // Cleared before the status check, so a failed response leaves the area list empty
            // instead of showing the previous entries.
            activity.areas.clear();
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject info = jsonArray.getJSONObject(i);
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setName(info.getString("region_name"));
                    contactInfo.setAddress(info.getString("region_id"));
                    contactInfo.setEmail(info.getString("parent_id"));
                    activity.areas.add(contactInfo);
                }
                activity.areaView.select();
                activity.cityView.deselect();
                activity.provinceView.deselect();
                // The adapter reads activity.areas, so it is notified only after the loop has
                // filled the list.
                activity.areaAdapter.notifyDataSetChanged();
                activity.provinceList.setVisibility(View.GONE);
                activity.cityList.setVisibility(View.GONE);
                activity.areaList.setVisibility(View.VISIBLE);
            }
            else {
                activity.areaAdapter.notifyDataSetChanged();
                String msg = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key is only logged; the list stays cleared and the list
            // views keep their previous visibility.
            e.printStackTrace();
        }
    }

    final AddressActivity activity;
    private final ProgressDialog progressDialog;
}
