/*
 * Handles the address-info reply for EditAdrActivity by copying the saved region text and its
 * province, city and area ids into the activity's fields. A status other than 1 shows the
 * login-expired dialog for 911, or the server's msg for anything else.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class AddressInfoListener implements Listener<String> {
	final EditAdrActivity activity;
	private final ProgressDialog dialog;

	AddressInfoListener(EditAdrActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleAddressInfo(response);
	}

	public void handleAddressInfo(String response) {
		int sta;
		try {
			JSONObject jsonObject = new JSONObject(response);
			sta = jsonObject.getInt("status");

			// Only status 1 reads data; a missing key throws JSONException and keeps whatever
			// fields were already assigned before it.
			if (sta == 1) {
				JSONObject data = jsonObject.getJSONObject("data");
				activity.province = data.getString("area");
				activity.regionView.setText(activity.province);
				activity.provinceId = data.getString("provinceid");
				activity.cityId = data.getString("cityid");
				activity.areaId = data.getString("areaid");
			} else {
				if (sta == 911) {
					NWApplication.getInstance().createLoginExpiredDialog(
							activity).show();
				} else {
					String msg = jsonObject.getString("msg");
					ToastUtil.makeToast(activity.getApplicationContext(), msg,
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// This runs after the try block, so the progress dialog closes on success, on server
		// errors and on malformed JSON alike.
		dialog.dismiss();
	}
}
