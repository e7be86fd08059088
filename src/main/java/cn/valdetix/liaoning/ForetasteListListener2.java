/*
 * Parses the my_try_eat reply into Profile objects, appends them to MyForetasteActivity's list and
 * refreshes its adapter. Status 911 shows the login-expired dialog, and other statuses toast the
 * server's msg. The progress dialog is dismissed afterwards, even when parsing fails.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Profile;
import android.widget.Toast;

class ForetasteListListener2 implements Response.Listener<String> {
    final MyForetasteActivity activity;
    private final ProgressDialog dialog;

    ForetasteListListener2(MyForetasteActivity myactivity, ProgressDialog mydialog) {
        this.activity = myactivity;
        this.dialog = mydialog;
    }

    @Override
    public void onResponse(String response) {

        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            int status = jo.getInt("status");
            if (status == 1) {
                JSONArray array = jo.getJSONArray("data");
                // Rows are appended, not swapped for earlier ones; if any row lacks a key,
                // getString or getInt throws, leaving the rows added so far in the list but
                // skipping notifyDataSetChanged.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Profile profile = new Profile();
                    // Profile's fields are reused as slots: act_time goes into zip code, pic into
                    // city, sell_point into address, te_id into phone and status into level, so
                    // readers must use the matching getters.
                    profile.setZipCode(obj.getString("act_time"));
                    profile.setName(obj.getString("name"));
                    profile.setCity(obj.getString("pic"));
                    profile.setAddress(obj.getString("sell_point"));
                    profile.setPhone(obj.getString("te_id"));
                    profile.setLevel(obj.getInt("status"));
                    activity.items.add(profile);
                }
                activity.adapter.notifyDataSetChanged();
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                String msg = jo.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
