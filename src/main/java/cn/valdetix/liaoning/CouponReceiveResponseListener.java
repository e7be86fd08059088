/*
 * Handles the reply to the coupon receive request. Status 1 refreshes the current-coupons
 * fragment, refreshes the history fragment too when more than one fragment is registered, and
 * shows a success toast. Status 911 shows the login-expired dialog; any other status shows the
 * server's "msg". The progress dialog is dismissed after every path and after a JSON error.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.fragment.MyCouponFragment;
import cn.valdetix.liaoning.fragment.OldCouponFragment;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class CouponReceiveResponseListener implements Listener {
	final MyCouponActivity activity;

	private final ProgressDialog dialog;

	CouponReceiveResponseListener(final MyCouponActivity activity,
			final ProgressDialog dialog) {
		super();

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(final Object response) {
		parseResponse((String) response);
	}

	public void parseResponse(final String response) {
		try {
			final JSONObject object = new JSONObject(response);
			final int status = object.getInt("status");
			if (status == 1) {
				MyCouponFragment.getInstance().refresh();
				// With only one fragment registered, only the current-coupons list is refreshed,
				// and OldCouponFragment is not touched.
				if (this.activity.getSupportFragmentManager().getFragments().size() > 1)
					OldCouponFragment.getInstance().refresh();
				ToastHelper.makeToast(this.activity.getApplicationContext(),
						"领取成功", Toast.LENGTH_SHORT).show();
			} else if (status == 911) {
				final Dialog dialog = NWApplication.getInstance()
						.createLoginExpiredDialog(this.activity);
				dialog.show();
			} else {
				final String message = object.getString("msg");
				ToastHelper.makeToast(this.activity.getApplicationContext(),
						message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This is the progress dialog field; the local dialog declared in the 911 branch shadows
		// it only inside that branch.
		this.dialog.dismiss();
	}
}
