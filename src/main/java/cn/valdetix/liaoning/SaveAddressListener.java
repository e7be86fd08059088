/*
 * Handles the reply to saving an edited address. Status 1 toasts success, sets RESULT_OK and
 * finishes EditAdrActivity. Status 911 shows the login-expired dialog, and other statuses toast
 * the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class SaveAddressListener implements Listener<String> {
	final EditAdrActivity activity;
	private final ProgressDialog dialog;

	SaveAddressListener(EditAdrActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleSaveResponse(response);
	}

	public void handleSaveResponse(String response) {
		int sta;
		try {

			JSONObject jsonObject = new JSONObject(response);
			sta = jsonObject.getInt("status");
			if (sta == 1) {
				
				ToastUtil.makeToast(activity.getApplicationContext(), "地址修改成功",
						Toast.LENGTH_SHORT).show();
				// RESULT_OK is set before finish so that the screen which started this one for a
				// result receives it.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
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

		// The dialog is also dismissed after finish, so it does not stay attached to the closed
		// activity.
		dialog.dismiss();
	}

}
