package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;


/**
 * Handles the reply to a follow request. Status 1 stores the returned data as followId and swaps
 * the follow button's top icon to the followed drawable. Status 911 shows the login-expired
 * dialog, and any other status shows a failure toast. The dialog is dismissed after every outcome.
 */
class FollowResponseListener implements Response.Listener<String> {
	private final ProgressDialog dialog;
	final CommodityDetailsActivity activity;

	FollowResponseListener(CommodityDetailsActivity commoditydetailsactivity,
			ProgressDialog progressdialog) {
		activity = commoditydetailsactivity;
		dialog = progressdialog;
	}

	public void onResponse(String s) {
		parseFollowResult(s);
	}

	public void parseFollowResult(String s) {
		JSONObject jsonobject;
		int i;
		try {
			jsonobject = new JSONObject(s);
			i = jsonobject.getInt("status");
			if (i == 1) {
				activity.followId = jsonobject.getString("data");
				Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_followed);
				int j = NWApplication.getInstance().scaleWidth(10);
				int k = NWApplication.getInstance().scaleWidth(40);
				int l = NWApplication.getInstance().scaleHeight(50);
				// setCompoundDrawables uses the drawable's existing bounds, so they are set first:
				// left 0, top scaleWidth(10), right scaleWidth(40), bottom scaleHeight(50).
				drawable.setBounds(0, j, k, l);
				activity.followButton
						.setCompoundDrawables(null, drawable, null, null);
			} else if (i == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity)
						.show();
			} else {
				Context context = activity.getApplicationContext();
				ToastUtil.makeToast(context, "关注失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException jsonexception) {
			// A parse failure leaves followId and the icon as they were.
			jsonexception.printStackTrace();
		}
		dialog.dismiss();
	}
}
