/*
 * Parses a list reply for ForetasteActivity. On status 1, each data entry becomes a Profile
 * appended to activity.items, and then the adapter is refreshed. Any other status shows the
 * server's msg, and the dialog is dismissed after the try/catch in every case.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Profile;

class ForetasteListListener implements Response.Listener<String> {

	private final ProgressDialog progressDialog;

	final ForetasteActivity activity;

	ForetasteListListener(ForetasteActivity foretasteActivity, ProgressDialog progressDialog) {
		this.activity = foretasteActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		parseEvents(response);
	}

	public void parseEvents(String data) {
		try {
			JSONObject eventsJSON = new JSONObject(data);

			int status = eventsJSON.getInt("status");

			if (status == 1) {

				JSONArray dataArray = eventsJSON.getJSONArray("data");
				JSONObject profileObject;
				Profile profile;
				for (int i = 0; i < dataArray.length(); i++) {

					profileObject = dataArray.getJSONObject(i);
					profile = new Profile();
					// Profile serves as a carrier here: act_time goes into zip code, pic into
					// city, sell_point into address and te_id into phone, where the adapter and
					// click listener read them back.
					profile.setZipCode(profileObject.getString("act_time"));
					profile.setName(profileObject.getString("name"));
					profile.setCity(profileObject.getString("pic"));
					profile.setAddress(profileObject.getString("sell_point"));
					profile.setPhone(profileObject.getString("te_id"));
					// Entries are appended, never replacing earlier ones. A missing key throws
					// JSONException, which ends the loop with earlier entries kept but no refresh
					// call.
					activity.items.add(profile);
				}

				activity.adapter.notifyDataSetChanged();

			} else {
				String msg = eventsJSON.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog.dismiss();
	}
}
