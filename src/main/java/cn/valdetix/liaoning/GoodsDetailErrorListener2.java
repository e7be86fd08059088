/*
 * Error callback for loading the product details. It shows the message produced by ErrorMessages
 * as a toast, dismisses the dialog and then finishes the activity, unlike the cart and follow
 * error listeners, which leave the screen open.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class GoodsDetailErrorListener2 implements com.android.volley.Response.ErrorListener {
	private final ProgressDialog dialog;
	final CommodityDetailsActivity activity;

	GoodsDetailErrorListener2(
			CommodityDetailsActivity commoditydetailsactivity,
			ProgressDialog progressdialog) {
		activity = commoditydetailsactivity;
		dialog = progressdialog;
	}

	public void onErrorResponse(VolleyError volleyerror) {
		Context context = activity.getApplicationContext();
		String s = ErrorMessages.getErrorMessage(volleyerror,
				activity.getApplicationContext());
		ToastUtil.makeToast(context, s, Toast.LENGTH_SHORT).show();
		dialog.dismiss();
		activity.finish();
	}
}
