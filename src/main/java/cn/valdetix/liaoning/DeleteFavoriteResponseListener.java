/*
 * Handles the reply to a cancel-favorite request. On status 1 it clears the activity's followId
 * and swaps the follow button's top drawable to the unfollowed icon. Status 911 opens the
 * login-expired dialog, and any other status toasts a fixed failure message. The given progress
 * dialog is dismissed after the reply is handled or fails to parse.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;


class DeleteFavoriteResponseListener
		implements Listener<String> {
	final LeadupContentActivity activity;
	private final ProgressDialog dialog;

	DeleteFavoriteResponseListener(
			LeadupContentActivity activity2,
			ProgressDialog dialog2) {
		activity = activity2;
		dialog = dialog2;
	}

	@Override
	public void onResponse(String response) {
		handleDeleteResponse(response);
	}

	public void handleDeleteResponse(
			String response) {
		try {
			JSONObject jsonObject = new JSONObject(
					response);
			int status = jsonObject
					.getInt("status");
			if (status == 1) {
				// followId is set to null so the activity no longer holds the removed favorite's
				// id.
				activity.followId = null;
				Drawable followDrawable = activity
						.getResources()
						.getDrawable(
								R.drawable.commodity_unfollow);
				// setCompoundDrawables draws a drawable at the bounds set on it, so bounds must be
				// set first: left 0, top scaleWidth(10), right scaleWidth(40) and bottom
				// scaleHeight(50).
				followDrawable.setBounds(
						0,
						NWApplication.getInstance()
								.scaleWidth(10),
						NWApplication.getInstance()
								.scaleWidth(40),
						NWApplication.getInstance()
								.scaleHeight(50));
				activity.followButton
						.setCompoundDrawables(
								null,
								followDrawable,
								null,
								null);
			} else if (status == 911) {
				NWApplication
						.getInstance()
						.createLoginExpiredDialog(
								activity)
						.show();
			} else {
				ToastUtil
						.makeToast(
								activity.getApplicationContext(),
								"删除失败,请稍后再试",
								Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
