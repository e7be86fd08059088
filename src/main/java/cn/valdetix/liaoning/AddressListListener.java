/*
 * Parses the address-list response and rebuilds the activity's shared addresses list, then
 * refreshes its adapter. Status 1 carries the address array. Status 911 shows the login-expired
 * dialog, and any other status shows a prompt to add an address first. The progress dialog is
 * dismissed after every path, including a JSON parse failure.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.UserProfile;
import android.widget.Toast;

class AddressListListener implements Response.Listener {
    private final ProgressDialog progressDialog;
    final ReceivingAdrActivity activity;

    AddressListListener(ReceivingAdrActivity receivingAdrActivity, ProgressDialog progressDialog) {
        activity = receivingAdrActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object obj) {
        parseAddressList((String) obj);
    }

    public void parseAddressList(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            int i = jSONObject.getInt("status");
            if (i == 1) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // The list is cleared only when status is 1, so a non-1 status leaves the
                // previously shown entries in place.
                activity.addresses.clear();
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    jSONObject = jSONArray.getJSONObject(i2);
                    UserProfile userProfile = new UserProfile();
                    userProfile.setZone(jSONObject.getString("area"));
                    userProfile.setAddress(jSONObject.getString("address"));
                    userProfile.setAddressId(jSONObject.getString("id"));
                    userProfile.setName(jSONObject.getString("name"));
                    userProfile.setPhone(jSONObject.getString("tel"));
                    // Only a default value of 1 marks the entry. If several entries carry it, the
                    // last one in the array is the one left in setSecondaryPage.
                    int i3 = jSONObject.getInt("default");
                    if (i3 == 1) {
                        userProfile.setDefault(true);
                        NWApplication.getInstance().setSecondaryPage(userProfile);
                    }
                    activity.addresses.add(userProfile);
                }
                activity.adapter.notifyDataSetChanged();
            } else if (i == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "请先点击右上角添加收货地址", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is outside the try, so it runs even when parsing throws partway through the array.
        progressDialog.dismiss();
    }
}
