/*
 * Handles the server's reply to an avatar upload on the personal info screen. The reply is parsed
 * as JSON. On status 1, the returned url is loaded into the activity's avatarView through the
 * shared Volley image loader. Status 911 opens the login-expired dialog, and any other status
 * shows the server's msg as a short toast. The progress dialog is dismissed after both the normal
 * path and a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarResponseListener implements Response.Listener<String> {
	final PersonalInfoActivity activity;

	private final ProgressDialog dialog;

	AvatarResponseListener(final PersonalInfoActivity activity, final ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(final String response) {
		this.parseResponse(response);
	}

	public void parseResponse(final String response) {
		String msg;
		try {
			final JSONObject jobj = new JSONObject(response);
			final int status = jobj.getInt("status");
			if (status == 1) {
				final String url = jobj.getString("url");
				if (url != null) {
					// avatar_default is used as both the loading and the error image, so the
					// placeholder stays visible until the download succeeds.
					final ImageListener listener = ImageLoader.getImageListener(this.activity.avatarView,
							R.drawable.avatar_default, R.drawable.avatar_default);
					final ImageLoader imageLoader = NWApplication.getInstance().getImageLoader();
					imageLoader.get(url, listener);
				}
			} else if (status == 911) {
				final Dialog dialog1 = NWApplication.getInstance().createLoginExpiredDialog(this.activity);
				dialog1.show();
			} else {
				msg = jobj.getString("msg");
				ToastHelper.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		// This sits outside the try, so a malformed or incomplete reply still closes the progress
		// dialog.
		this.dialog.dismiss();	
	}
}
