/*
 * Applies the server reply to a cancel-favorite request on the detail screen. Status 1 clears
 * followId, so the item counts as not favorited, and sets the follow button's top icon to no_fav.
 * Status 911 shows the login-expired dialog, and any other status shows a fixed failure toast. The
 * progress dialog is dismissed every time.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response;


import org.json.JSONException;
import org.json.JSONObject;

class DeleteFavResponseListener implements Response.Listener<String> {
	private final ProgressDialog dialog;

	DeleteFavResponseListener(CommodityDetailsActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleDeleteFavResponse(response);
	}

	public void handleDeleteFavResponse(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			int stauts = jObject.getInt("status");
			if (stauts == 1) {
				activity.followId = null;
				Drawable no_fav = activity.getResources().getDrawable(R.drawable.no_fav);
				// setCompoundDrawables uses the drawable's bounds exactly as given, so they must
				// be set first; here they span 0 to scaleWidth(40) across and scaleWidth(10) to
				// scaleHeight(50) down.
				no_fav.setBounds(0, NWApplication.getInstance().scaleWidth(10),
						NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
				activity.followButton.setCompoundDrawables(null, no_fav, null, null);
			} else if (stauts == 911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			} else {
				ToastUtil.makeToast(activity.getApplicationContext(), "删除失败,请稍后再试", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	final CommodityDetailsActivity activity;
}
