package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Error callback for the follow (add to favourites) request. It shows the message produced by
 * ErrorMessages as a short toast and dismisses the progress dialog passed in at construction.
 */
class FollowErrorListener implements com.android.volley.Response.ErrorListener {
	private final ProgressDialog dialog;
	final CommodityDetailsActivity activity;

	FollowErrorListener(CommodityDetailsActivity commoditydetailsactivity,
			ProgressDialog progressdialog) {
		activity = commoditydetailsactivity;
		dialog = progressdialog;
	}

	public void onErrorResponse(VolleyError volleyerror) {
		Context context = activity.getApplicationContext();
		String s = ErrorMessages.getErrorMessage(volleyerror,
				activity.getApplicationContext());
		ToastUtil.makeToast(context, s, Toast.LENGTH_SHORT).show();
		// followId and the follow button icon stay unchanged, because only the success listener
		// updates them.
		dialog.dismiss();
	}
}
