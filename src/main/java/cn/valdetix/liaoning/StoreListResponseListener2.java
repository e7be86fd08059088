/*
 * Turns the store-list reply into UserProfile rows for StoreListActivity. On status 1 it rebuilds
 * storeItems from the data array, marks the first row as chosen, and refreshes the adapter. It
 * then hides the province, city and district pickers, shows the store list, and clears each picker
 * view's selection. Any other status leaves the list empty and toasts the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.UserProfile;
import android.widget.Toast;

class StoreListResponseListener2 implements Response.Listener {
    final StoreListActivity activity;
    private final ProgressDialog dialog;

    StoreListResponseListener2(StoreListActivity mainactivity, ProgressDialog progressdialog) {


        activity = mainactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        parseStoreList((String) obj);
    }

    public void parseStoreList(String s) {
        // Closed first so the dialog goes away even when the body fails to parse.
        dialog.dismiss();
        try {
            JSONObject obj = new JSONObject(s);
            int status = obj.getInt("status");
            // Cleared before the status check, so a failed lookup leaves the list empty instead of
            // showing the previous stores.
            activity.storeItems.clear();
            if (status == 1) {
                JSONArray jsArray = obj.getJSONArray("data");
                // Every key read below is required; a missing one throws, which ends the loop and
                // skips the adapter refresh for the rows already added.
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject dataObj = jsArray.getJSONObject(i);
                    UserProfile item = new UserProfile();
                    item.setName(dataObj.getString("storehouse_name"));
                    item.setAddressId(dataObj.getString("storehouse_id"));
                    item.setZone(dataObj.getString("area"));
                    item.setAddress(dataObj.getString("address"));
                    item.setContactPerson(dataObj.getString("contact_person"));
                    item.setPhone(dataObj.getString("contact_phone"));
                    item.setDistance ( dataObj.getString("distance"));
                    // Only index 0 starts as chosen, so three stores get the flags true, false,
                    // false.
                    if (i == 0) {
                        item.setChosen(true);
                    }
                    activity.storeItems.add(item);
                }
                activity.storeAdapter.notifyDataSetChanged();
                activity.provinceList.setVisibility(View.GONE);
                activity.cityList.setVisibility(View.GONE);
                activity.districtList.setVisibility(View.GONE);
                activity.storeList.setVisibility(View.VISIBLE);
                // All three picker views are deselected while the store list is on screen.
                activity.provinceView.deselect();
                activity.cityView.deselect();
                activity.districtView.deselect();
            } else {
                // Still notified so the adapter shows the list that was cleared above.
                activity.storeAdapter.notifyDataSetChanged();
                String msgStr = obj.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msgStr, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
