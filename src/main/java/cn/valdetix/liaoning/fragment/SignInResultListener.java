/*
 * Handles the sign-in response. Status 1 shows a points dialog built from the int in data, and the
 * fragment keeps it in signDialog. Status 911 shows the application's login-expired dialog. Any
 * other status toasts the server's msg. The progress dialog is dismissed after every path,
 * including a JSONException.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastHelper;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class SignInResultListener implements Response.Listener<String> {

	private final ProgressDialog dialog;
	final HomePageFragment fragment;

	SignInResultListener(HomePageFragment paramHomePageFragment,
			ProgressDialog paramProgressDialog) {
		this.fragment = paramHomePageFragment;
		this.dialog = paramProgressDialog;
	}

	@Override
	public void onResponse(String paramString) {
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			int i = localJSONObject.getInt("status");
			if (i == 1) {
				// A non-numeric data value throws here and jumps to the catch, so no points dialog
				// is shown.
				int i1 = localJSONObject.getInt("data");
				// running is set before the dialog shows; DialogDismissFlagListener resets it on
				// dismiss.
				this.fragment.running = true;
				this.fragment.signDialog = this.fragment.showPointsDialog(i1);
				this.fragment.signDialog.show();
			} else if (i == 911) {
				// Status 911: the login session is no longer valid
				NWApplication.getInstance()
						.createLoginExpiredDialog(this.fragment.getActivity())
						.show();
			} else {
				String str = localJSONObject.getString("msg");
				ToastHelper.makeToast(this.fragment.getActivity(), str, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		this.dialog.dismiss();
	}
}
